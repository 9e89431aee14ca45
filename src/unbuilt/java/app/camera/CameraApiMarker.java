package app.camera;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import xq0.y0_2;

/**
 * RUNTIME retention keeps this annotation readable through reflection at run time.
 */
@Retention(RetentionPolicy.RUNTIME)
@y0_2
public @interface CameraApiMarker {
}
