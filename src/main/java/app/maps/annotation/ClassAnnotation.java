/*
 * Marks a type with one Class value; CLASS retention keeps it in the class file but leaves it
 * unavailable to reflection at runtime.
 */
package app.maps.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ClassAnnotation {

    Class<?> value();

}
