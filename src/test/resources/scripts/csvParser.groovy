class CsvParser implements com.springboot.groovy.engine.GroovyParser {}
