/*
 * Builds a BoringLayout with the platform constructor that takes a fallback line spacing flag.
 * Every argument is passed through in order, with that flag last. BoringLayoutApi33.create reaches
 * the constructor through this class.
 */
package app.text.layout;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutFactory {

    public static BoringLayout create(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment,
            float spacingMult, float spacingAdd, BoringLayout.Metrics metrics, boolean includePadding,
            TextUtils.TruncateAt ellipsize, int ellipsizedWidth, boolean useFallbackLineSpacing) {
        return new BoringLayout(
            text,
            paint,
            width,
            alignment,
            spacingMult,
            spacingAdd,
            metrics,
            includePadding,
            ellipsize,
            ellipsizedWidth,
            useFallbackLineSpacing
        );
    }

}
