/*
 * Marks types with a list of module names, empty by default, that is kept in class files but not
 * visible to runtime reflection.
 */
package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE})
public @interface ModuleAnnotation {
    String[] modules() default {};
}
