/*
 * Marks camera APIs that callers must explicitly opt in to.
 */
package app.camera;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;

@Retention(RetentionPolicy.RUNTIME)
@RequiresOptIn
public @interface CameraApiMarker {
}
