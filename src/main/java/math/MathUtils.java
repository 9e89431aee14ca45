/*
 * Cube roots for double and float; the float version widens its input, calls Math.cbrt, then
 * narrows the result.
 */
package math;

public final class MathUtils {
    public static final double cbrt(double value) {
        return Math.cbrt(value);
    }

    public static final float cbrt(float value) {
        return (float) cbrt((double) value);
    }
}
