/*
 * Lombok data holder with an identifier and three typed value fields.
 */
package com.springboot.groovy.controller;

import java.math.BigDecimal;

import lombok.Data;

@Data
public class TestDTO {

   private String id;

   private int key1;

   private BigDecimal key2;

   private String key3;
}
