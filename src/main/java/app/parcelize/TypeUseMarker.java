/*
 * Member-less marker for type uses, such as a parameter type or a generic argument, kept in class
 * files but not visible to runtime reflection.
 */
package app.parcelize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(allowedTargets = AnnotationTarget.TYPE)
@kotlin.annotation.Retention(value = AnnotationRetention.BINARY)
@Target(value = ElementType.TYPE_USE)
@Retention(value = RetentionPolicy.CLASS)
public @interface TypeUseMarker {

}
