/*
 * Starts the Spring Boot application, whose component scan of this package picks up the Groovy
 * script bean reader.
 */
package com.springboot.groovy;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class GroovyApplication {

   public static void main(String[] args) {
      SpringApplication.run(GroovyApplication.class, args);
   }
}
