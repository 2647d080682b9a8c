/*
 * Declares an empty interface with no methods, usable as a type marker.
 */
package com.springboot.groovy.engine;

public interface GroovyObjMapping {
}
