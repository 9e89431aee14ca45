package app.camera;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention drops this annotation at compile time, so it never reaches class files.
 */
@Retention(RetentionPolicy.SOURCE)
@yq0.e_2(yq0.a_2.SOURCE)
public @interface CameraSourceOnlyMarker {
}
