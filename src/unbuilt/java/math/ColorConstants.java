/*
 * Holds shared numeric constants and two nine-value float arrays, the second computed from the
 * first by MatrixOps.inverse when the class initializes, and the getters hand out those same
 * arrays.
 */
package math;

import org.jetbrains.annotations.NotNull;

public final class ColorConstants {
    public static final double KAPPA = 903.2962962962963;
    public static final double EPSILON = 0.008856451679035631;
    public static final double labScale = 8.0;
    @NotNull
    public final static float[] rgbToXyzMatrix = ColorMatrices.of(0.7328f, 0.4296f, -0.1624f, -0.7036f, 1.6975f, 0.0061f, 0.0030f, 0.0136f, 0.9834f);
    @NotNull
    public final static float[] xyzToRgbMatrix = MatrixOps.inverse(rgbToXyzMatrix, false, 1, null);

    public ColorConstants() {
    }

    @NotNull
    public static final float[] getXyzToRgbMatrix() {
        return xyzToRgbMatrix;
    }

    @NotNull
    public static final float[] getRgbToXyzMatrix() {
        return rgbToXyzMatrix;
    }

    public static void warmUp() {
    }

    public static void release() {
    }
}
