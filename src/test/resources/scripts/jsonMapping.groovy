class JsonMapping implements com.springboot.groovy.engine.GroovyObjMapping {}
