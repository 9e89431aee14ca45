/*
 * Holds one string constant, TAG, whose value is StaticLayoutFactory.
 */
package app.text.layout;

import org.jetbrains.annotations.NotNull;

public final class StaticLayoutTags {
    @NotNull
    public static final String TAG = "StaticLayoutFactory";
}
