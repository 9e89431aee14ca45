/*
 * Marker annotation kept only in source for Java and Kotlin, never stored in class files.
 */
package app.camera;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
public @interface CameraSourceOnlyMarker {
}
