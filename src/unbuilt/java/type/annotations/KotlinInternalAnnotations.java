/*
 * Holds a fixed set of two c_2 values built from Kotlin internal annotation names. The set is
 * shared through the singleton INSTANCE and a static field, and getAnnotations returns that same
 * set object on every call.
 */
package type.annotations;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

import mt0.c_2;

public final class KotlinInternalAnnotations {
    @NotNull
    public static final KotlinInternalAnnotations INSTANCE = new KotlinInternalAnnotations();

    @NotNull
    public static final Set<c_2> annotations = SetsKt.setOf(new c_2[] {
        new c_2("kotlin.internal.NoInfer"),

        new c_2("kotlin.internal.Exact")
    });

    @NotNull
    public final Set<c_2> getAnnotations() {
        return annotations;
    }
}
