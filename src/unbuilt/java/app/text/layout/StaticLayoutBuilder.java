/*
 * Strategy that builds a StaticLayout from one StaticLayoutParams bundle and sets fallback line
 * spacing on a built layout.
 */
package app.text.layout;

import android.text.StaticLayout;

import androidx.annotation.DoNotInline;

import org.jetbrains.annotations.NotNull;

public interface StaticLayoutBuilder {
    @DoNotInline
    @NotNull
    StaticLayout create(@NotNull StaticLayoutParams params);

    boolean applyFallbackSpacing(@NotNull StaticLayout layout, boolean useFallbackLineSpacing);
}
