/*
 * Reinterprets int bits as an IEEE 754 float; for example, 0x3F800000 gives 1.0f.
 */
package app.util.collections;

import kotlin.PublishedApi;

public final class FloatBits {
    @PublishedApi
    public static final float bitsToFloat(int bits) {
        return Float.intBitsToFloat(bits);
    }
}
