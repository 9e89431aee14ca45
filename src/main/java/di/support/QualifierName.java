/*
 * Runtime-retained annotation whose single value may be omitted; it is itself tagged with
 * AnnotationTypeMarker.
 */
package di.support;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@AnnotationTypeMarker
public @interface QualifierName {
    String value() default "";
}
