/*
 * Holds two int constants and a shared EMPTY instance; neither constructor keeps its argument, so
 * instances carry no state.
 */
package app.animation2;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class Placeholder {

    public static final int MAX_VALUE = 0x7FFFFFFF;

    public static final int ZERO = 0x00000000;

    @NotNull
    public static final Placeholder EMPTY = new Placeholder(0);

    public Placeholder() {
    }

    public Placeholder(int i) {
    }
}
