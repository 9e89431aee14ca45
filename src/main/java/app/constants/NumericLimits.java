/*
 * Holds 65535, the largest value an unsigned 16-bit integer can hold.
 */
package app.constants;

public final class NumericLimits {

    public static final int maxUnsignedShort = 65535;
}
