package dashedborder;

import androidx.compose.ui.graphics.x1_2;
import androidx.compose.ui.graphics.z1_2;

/**
 * Utility functions that blend a color toward fixed target colors, giving the
 * surface and overlay variants used by the feature.
 */
public final class ColorAlphaUtils {

    /**
     * Blends the color toward the surface target color.
     *
     * @param color The packed color to be adjusted.
     * @param alpha The blend fraction.
     * @return The blended color.
     */
    public static final long withSurfaceAlpha(long color, float alpha) {
        // The fraction is passed on as given; no range check happens here.
        return z1_2.n(color, x1_2.e(), alpha);
    }

    /**
     * Calls {@link #withSurfaceAlpha(long, float)}, using 0.4 as the fraction when bit 0 of the mask is set.
     */
    public static long withSurfaceAlphaDefault(long color, float alpha, int mask, Object unused) {
        // Only bit 0 is tested: mask 1 or 3 uses 0.4 and drops the passed alpha, while mask 0 or 2
        // keeps it.
        return withSurfaceAlpha(color, (mask & 1) != 0 ? 0.4F : alpha);
    }

    /**
     * Blends the color toward the overlay target color.
     *
     * @param color The packed color to be adjusted.
     * @param alpha The blend fraction.
     * @return The blended color for overlay effects.
     */
    public static final long withOverlayAlpha(long color, float alpha) {
        return z1_2.n(color, x1_2.g(), alpha);
    }

    /**
     * Calls {@link #withOverlayAlpha(long, float)}, using 0.3 as the fraction when bit 0 of the mask is set.
     */
    public static long withOverlayAlphaDefault(long color, float alpha, int mask, Object unused) {
        // Same rule with 0.3: an odd mask uses 0.3, and an even mask keeps the passed alpha.
        return withOverlayAlpha(color, (mask & 1) != 0 ? 0.3F : alpha);
    }
}
