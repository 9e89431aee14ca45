/*
 * Member-less marker annotation for classes; it is recorded in compiled class files but cannot be
 * read through reflection at runtime.
 */
package app.parcelize;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * Kotlin may place it only on classes.
 */
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.CLASS)
@kotlin.annotation.Retention(value = AnnotationRetention.BINARY)
@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.CLASS)
public @interface ClassRetainedMarker {

}
