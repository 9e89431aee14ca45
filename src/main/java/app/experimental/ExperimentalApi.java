/*
 * Marks APIs that Kotlin callers must explicitly opt into, with a warning that they may change;
 * the marker is kept in class files but is not visible to runtime reflection.
 */
package app.experimental;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;

import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(
   AnnotationRetention.BINARY
)
@RequiresOptIn(
   message = "This APIs are experimental and may change in the future."
)
public @interface ExperimentalApi {
}
