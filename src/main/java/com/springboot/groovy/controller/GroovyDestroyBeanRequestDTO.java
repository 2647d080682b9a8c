/*
 * Request body for unloading beans; validation rejects a null or empty set and validates each
 * element in it.
 */
package com.springboot.groovy.controller;

import com.springboot.groovy.BeanElement;
import com.springboot.groovy.GroovyBaseDTO;

import java.util.Set;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import lombok.Data;

@Data
public class GroovyDestroyBeanRequestDTO extends GroovyBaseDTO {

   /**
    * 取消加载的bean名称列表
    */
   @NotNull
   @Size(min = 1)
   @Valid
   private Set<BeanElement> beans;
}
