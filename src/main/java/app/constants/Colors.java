/*
 * Shared constants: an int size and a fixed byte value that is decoded from hex once, at class
 * load, and returned by a getter.
 */
package app.constants;

import okio.ByteString;

import org.jetbrains.annotations.NotNull;

public final class Colors {

    public static final int size = 4;

    @NotNull
    public static final ByteString defaultColor = ByteString.decodeHex("000000ffff");

    public static final ByteString getDefaultColor() {
        return defaultColor;
    }
}
