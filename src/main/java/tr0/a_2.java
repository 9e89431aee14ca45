/*
 * Declares a Kotlin opt-in marker for classes and functions. Using a marked declaration without
 * opting in draws a compiler warning, and the marker is available from Kotlin 2.0.
 */
package tr0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.SinceKotlin;
import kotlin.RequiresOptIn;


/**
 * Class and binary retention keep the marker in compiled class files, but it is not visible
 * through reflection at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.CLASS, kotlin.annotation.AnnotationTarget.FUNCTION})
@SinceKotlin(version = "2.0")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
public @interface a_2 {}
