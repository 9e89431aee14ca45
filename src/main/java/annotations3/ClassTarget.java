/*
 * Declares a documented method annotation that holds one Class value and is kept at run time, so
 * reflection can read that class back from the method.
 */
package annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.MustBeDocumented;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@MustBeDocumented
public @interface ClassTarget {
  Class<?> value();
}
