/*
 * Response body for the bean-listing endpoint, holding the merged parser and object-mapping bean
 * elements.
 */
package com.springboot.groovy.controller;

import com.springboot.groovy.BeanElement;
import com.springboot.groovy.GroovyBaseDTO;

import java.util.Set;

import lombok.Data;

@Data
public class GroovyBeansResponseDTO extends GroovyBaseDTO {

   private Set<BeanElement> beans;
}
