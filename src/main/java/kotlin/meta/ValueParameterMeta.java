/*
 * Marker annotation with no members, kept in class files and allowed only on parameters: the Java
 * target is PARAMETER and the Kotlin target is VALUE_PARAMETER. It is marked as available since
 * Kotlin 1.2.
 */
package kotlin.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.PARAMETER)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.VALUE_PARAMETER)
@SinceKotlin(version = "1.2")
public @interface ValueParameterMeta {
}
