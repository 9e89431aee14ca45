/*
 * Marker annotation with no members, kept in class files but not visible to runtime reflection; it
 * declares no Java target, so Java's default targets apply.
 */
package kotlin.meta;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;

@Retention(RetentionPolicy.CLASS)
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@SinceKotlin(version = "1.2")
public @interface BinaryMeta {
}
