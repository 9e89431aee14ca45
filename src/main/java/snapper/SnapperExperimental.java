/*
 * Marks Snapper API as experimental. Kotlin callers must opt in, and the marker stays in class
 * files but is not visible at runtime.
 */
package snapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import kotlin.RequiresOptIn;

@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@RequiresOptIn(message = "Snapper is experimental. The API may be changed in the future.")
public @interface SnapperExperimental {
}
