/*
 * Member-less marker for type uses that exists only in source: the compiler drops it, so neither
 * class files nor reflection ever see it.
 */
package app.parcelize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(allowedTargets = AnnotationTarget.TYPE)
@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
@Target(value = ElementType.TYPE_USE)
@Retention(value = RetentionPolicy.SOURCE)
public @interface TypeUseSourceMarker {

}
