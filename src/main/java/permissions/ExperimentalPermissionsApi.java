/*
 * Opt-in marker annotation: Kotlin callers of annotated permission types must opt in, and CLASS
 * and BINARY retention keep it in class files but not at run time.
 */
package permissions;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@RequiresOptIn(message = "Accompanist Permissions is experimental. The API may be changed in the future.")
public @interface ExperimentalPermissionsApi {
}
