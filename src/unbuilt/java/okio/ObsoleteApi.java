/*
 * Declares a marker annotation with no members, allowed on Kotlin classes, functions and
 * properties and on Java types and methods. Both retention settings are SOURCE, so it is absent
 * from class files, and its HIDDEN deprecation keeps Kotlin code from referring to it.
 */
package okio;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@kotlin.annotation.Target(allowedTargets = { AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY })
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@Target({ ElementType.TYPE, ElementType.METHOD })
@Retention(RetentionPolicy.SOURCE)
@Deprecated(level = DeprecationLevel.HIDDEN, message = "This annotation is obsolete and should be removed.")
public @interface ObsoleteApi {
}
