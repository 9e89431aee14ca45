/*
 * Computes one affine term: a matrix element times a, plus b.
 */
package math;

public final class ColorMath {
    public static float affineElement(float[] matrix, int x, int y, float a, float b) {
        // For example, element 2 with a=3 and b=1 gives 7.
        return (ColorMatrices.elementAt(matrix, x, y) * a) + b;
    }
}
