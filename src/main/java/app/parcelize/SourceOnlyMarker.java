/*
 * Member-less marker for Kotlin properties that the compiler discards; the empty Java target list
 * lets no Java declaration carry it.
 */
package app.parcelize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Target({})
@Retention(value = RetentionPolicy.SOURCE)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.PROPERTY)
@kotlin.annotation.Retention(value = AnnotationRetention.SOURCE)
public @interface SourceOnlyMarker {

}
