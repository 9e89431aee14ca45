/*
 * Scales the red, green and blue channels of a packed ARGB color by one factor and leaves alpha
 * unchanged.
 */
package app.color2;

import android.graphics.Color;

import kotlin.math.MathKt;

public final class ColorScaler {
    public static final int MAX_CHANNEL = 0xFF;

    public static final int scaleColor(int color, float factor) {
        int alpha = Color.alpha(color);
        int red = MathKt.roundToInt(Color.red(color) * factor);
        int green = MathKt.roundToInt(Color.green(color) * factor);
        int blue = MathKt.roundToInt(Color.blue(color) * factor);
        // Each scaled channel is capped at 255 before repacking, so red 200 with factor 1.5 rounds
        // to 300 and is stored as 255.
        return Color.argb(alpha,
                red > MAX_CHANNEL ? MAX_CHANNEL : red,
                green > MAX_CHANNEL ? MAX_CHANNEL : green,
                blue > MAX_CHANNEL ? MAX_CHANNEL : blue);
    }
}
