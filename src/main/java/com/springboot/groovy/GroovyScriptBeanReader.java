/*
 * Compiles every Groovy script that matches a configured location pattern into a class, and
 * registers each class as a bean definition named after its file. The names it registers are kept
 * in a shared set. Listing by type and unloading only ever touch beans in that set, so they only
 * affect beans this reader created.
 */
package com.springboot.groovy;

import groovy.lang.GroovyClassLoader;
import groovy.lang.GroovyCodeSource;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.beans.factory.support.DefaultListableBeanFactory;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.stereotype.Component;

@Component
public class GroovyScriptBeanReader {

   /**
    * Thread-safe set of the names registered in the constructor; a name leaves it when it is
    * unloaded.
    */
   private final Set<String> loadedBeanNames = ConcurrentHashMap.newKeySet();

   private final DefaultListableBeanFactory beanFactory;

   public GroovyScriptBeanReader(DefaultListableBeanFactory beanFactory, @Value("${groovy.script.location}") String location) throws Exception {
      this.beanFactory = beanFactory;
      GroovyClassLoader classLoader = new GroovyClassLoader();
      for (Resource resource : new PathMatchingResourcePatternResolver().getResources(location)) {
         // Strips the extension to form the bean name, e.g. csvParser.groovy becomes csvParser.
         String beanName = resource.getFilename().replace(".groovy", "");
         // All scripts are compiled by one shared class loader, and each parsed class becomes its
         // definition's bean class.
         beanFactory.registerBeanDefinition(beanName, new RootBeanDefinition(classLoader.parseClass(new GroovyCodeSource(resource.getURL()))));
         loadedBeanNames.add(beanName);
      }
   }

   public Set<BeanElement> getBeans(Class<?> type) {
      // Asks the factory for the type of each loaded name, keeps the names whose type is the given
      // type or a subtype, and wraps each in a new BeanElement.
      return loadedBeanNames.stream().filter(name -> type.isAssignableFrom(beanFactory.getType(name))).map(BeanElement::new).collect(Collectors.toSet());
   }

   public void destroyBeanDefinition(Set<String> beanNames) {
      // Set removal returns true only for names this reader loaded, so other bean names are
      // skipped and each loaded name is removed from the factory at most once.
      beanNames.stream().filter(loadedBeanNames::remove).forEach(beanFactory::removeBeanDefinition);
   }
}
