/*
 * Declares a Kotlin opt-in marker available from Kotlin 1.9; using a marked declaration without
 * opting in gives a warning.
 */
package tr0;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.SinceKotlin;
import kotlin.RequiresOptIn;


/**
 * Binary retention keeps the marker in compiled classes for later compiles, but not for reflection
 * at run time.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.MustBeDocumented
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.BINARY)
@SinceKotlin(version = "1.9")
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
public @interface c_2 {}
