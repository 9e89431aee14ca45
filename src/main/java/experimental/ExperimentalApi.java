/*
 * Marks declarations as experimental, so Kotlin callers get a compiler warning unless they opt in;
 * the marker is also kept at runtime.
 */
package experimental;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;

@RequiresOptIn(level = RequiresOptIn.Level.WARNING, message = "These APIs are experimental. They might still contain bugs or be changed in the future.")
@Retention(RetentionPolicy.RUNTIME)
public @interface ExperimentalApi {

}
