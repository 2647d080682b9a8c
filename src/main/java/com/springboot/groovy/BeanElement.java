/*
 * Holds one bean name that must be non-blank when validated; Lombok generates accessors and both
 * constructors.
 */
package com.springboot.groovy;

import javax.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class BeanElement {

   @NotBlank
   private String beanName;
}
