/*
 * Holds fixed zoom limits and a default level: zoom runs from 1x to 4x, with 2x as the default.
 * DEFAULT is a shared instance that carries no state.
 */
package app.presentation.zoomable;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class OverZoomDefaults {

    @NotNull
    public static final OverZoomDefaults DEFAULT = new OverZoomDefaults(0);
    public static final float DEFAULT_ZOOM = 2.0f;
    public static final float MAX_ZOOM = 4.0f;
    public static final float MIN_ZOOM = 1.0f;
    public static final int $stable = 0;

    public OverZoomDefaults() {
    }

    /**
     * Ignores its argument; DEFAULT is built through this constructor.
     */
    public OverZoomDefaults(int i) {
    }
}
