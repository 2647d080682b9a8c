/*
 * Serves two POST endpoints under /groovy/script/api that list and unload Groovy-backed beans
 * through the injected GroovyScriptBeanReader. The listing endpoint asks the reader twice, once
 * for GroovyParser beans and once for GroovyObjMapping beans, and returns both results as one set.
 * The unload endpoint reduces the requested elements to their bean names and passes those names to
 * the reader to destroy their definitions. Both request bodies go through @Valid validation before
 * the method runs.
 */
package com.springboot.groovy.controller;

import com.springboot.groovy.BeanElement;
import com.springboot.groovy.GroovyBaseDTO;
import com.springboot.groovy.GroovyScriptBeanReader;
import com.springboot.groovy.engine.GroovyObjMapping;
import com.springboot.groovy.engine.GroovyParser;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/groovy/script/api")
public class GroovyApiController {

   @Autowired
   private GroovyScriptBeanReader groovyScriptBeanReader;

   /**
    * 获取所有groovy实现的parser和objMapping列表
    */
   @ResponseBody
   @PostMapping(value = "/get/beans", produces = MediaType.APPLICATION_JSON_VALUE + ";charset=UTF-8")
   public GroovyBeansResponseDTO getBeans(@Valid @RequestBody GroovyBaseDTO requestDTO) {

      Set<BeanElement> parserBeans = groovyScriptBeanReader.getBeans(GroovyParser.class);
      Set<BeanElement> objMappingBeans = groovyScriptBeanReader.getBeans(GroovyObjMapping.class);

      GroovyBeansResponseDTO responseDTO = new GroovyBeansResponseDTO();
      // Merging into a set means an element returned by both queries appears once, as decided by
      // BeanElement's equality.
      responseDTO.setBeans(Stream.of(parserBeans, objMappingBeans).flatMap(Collection::stream).collect(Collectors.toSet()));
      return responseDTO;
   }

   @ResponseBody
   @PostMapping(value = "/bean/unload", produces = MediaType.APPLICATION_JSON_VALUE + ";charset=UTF-8")
   public GroovyBaseDTO unloadBean(@Valid @RequestBody GroovyDestroyBeanRequestDTO requestDTO) {

      // Collecting names into a set passes each name once, even when several requested elements
      // share it.
      Set<String> beanNames = requestDTO.getBeans().stream().map(bean -> bean.getBeanName()).collect(Collectors.toSet());
      groovyScriptBeanReader.destroyBeanDefinition(beanNames);
      // An empty base DTO serves as the acknowledgment.
      return new GroovyBaseDTO();
   }
}
