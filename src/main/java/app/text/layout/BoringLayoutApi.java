/*
 * Measures and builds single-line BoringLayout objects with the BoringLayout constructor that
 * takes no fallback line spacing flag. measureBoringNonRtl returns metrics only for text that is
 * not right-to-left and fits a BoringLayout, and create turns those metrics into a layout. The
 * class keeps no state, and every method is static.
 */
package app.text.layout;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoringLayoutApi {

    @NotNull
    public static final BoringLayoutApi INSTANCE = new BoringLayoutApi(0);

    public BoringLayoutApi() {}

    @JvmStatic
    @DoNotInline
    @Nullable
    public static final BoringLayout.Metrics measureBoringNonRtl(@NotNull CharSequence text,
            @NotNull TextPaint paint, @NotNull TextDirectionHeuristic textDir) {
        // The direction heuristic checks the whole text, from 0 to its length. If it reports
        // right-to-left, measuring is skipped and null is returned, the same result as for text
        // that does not fit a BoringLayout.
        if (!textDir.isRtl(text, 0, text.length())) {
            // Returns metrics when the text fits a BoringLayout and null otherwise. No Metrics
            // object is passed in for reuse.
            return BoringLayout.isBoring(text, paint, null);
        }
        return null;
    }

    @JvmStatic
    @DoNotInline
    @NotNull
    public static final BoringLayout create(
        @NotNull CharSequence text,
        @NotNull TextPaint paint,
        int width,
        @NotNull Layout.Alignment alignment,
        float spacingMult,
        float spacingAdd,
        @NotNull BoringLayout.Metrics metrics,
        boolean includePadding,
        @Nullable TextUtils.TruncateAt ellipsize,
        int ellipsizedWidth
    ) {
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
            ellipsizedWidth
        );
    }

    /**
     * Mask bit 0x100 makes ellipsize null and bit 0x200 makes ellipsizedWidth equal width.
     * Example: mask 0x300 with width 200 gives no ellipsizing and an ellipsizedWidth of 200.
     * marker is ignored.
     */
    public static BoringLayout create$default(CharSequence text, TextPaint paint, int width,
            Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics,
            boolean includePadding, TextUtils.TruncateAt ellipsize, int ellipsizedWidth, int mask, Object marker) {
        return create(text, paint, width, alignment, spacingMult, spacingAdd, metrics, includePadding,
                (mask & 0x100) != 0 ? null : ellipsize, (mask & 0x200) != 0 ? width : ellipsizedWidth);
    }

    public BoringLayoutApi(int i) {}

}
