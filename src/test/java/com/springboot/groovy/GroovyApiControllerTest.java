package com.springboot.groovy;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.annotation.DirtiesContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest(properties = "groovy.script.location=classpath:scripts/*.groovy")
@AutoConfigureMockMvc
class GroovyApiControllerTest {

   @Autowired
   private MockMvc mockMvc;

   /**
    * Prefixes the path with the API base and sends the body as a JSON POST.
    */
   private ResultActions call(String path, String body) throws Exception {
      return mockMvc.perform(post("/groovy/script/api" + path).contentType("application/json").content(body));
   }

   @Test
   void listsParserAndObjMappingBeans() throws Exception {
      // containsInAnyOrder requires exactly these two names, in any order.
      call("/get/beans", "{}").andExpect(jsonPath("$.beans[*].beanName", containsInAnyOrder("csvParser", "jsonMapping")));
   }

   @Test
   @DirtiesContext
   void unloadsOnlyScriptBeans() throws Exception {
      // mockMvc is a real bean but not a script bean, so it must be ignored while csvParser is
      // removed.
      call("/bean/unload", "{\"beans\":[{\"beanName\":\"csvParser\"},{\"beanName\":\"mockMvc\"}]}").andExpect(status().isOk());
      call("/get/beans", "{}").andExpect(jsonPath("$.beans[*].beanName", containsInAnyOrder("jsonMapping")));
   }

   @Test
   void rejectsEmptyBeansAndBlankName() throws Exception {
      // An empty list and a blank name must each be rejected with 400; the blank name fails the
      // @NotBlank rule.
      call("/bean/unload", "{\"beans\":[]}").andExpect(status().isBadRequest());
      call("/bean/unload", "{\"beans\":[{\"beanName\":\"\"}]}").andExpect(status().isBadRequest());
   }
}
