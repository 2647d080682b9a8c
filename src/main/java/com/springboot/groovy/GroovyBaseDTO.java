/*
 * Declares an empty class with no fields or methods.
 */
package com.springboot.groovy;

public class GroovyBaseDTO {
}
