/*
 * Measures and builds BoringLayout objects with the fallback line spacing option, which needs API
 * level 33. getBoringMetrics measures text with a direction heuristic and with fallback line
 * spacing on, and its metrics feed create. create hands the work to BoringLayoutFactory and moves
 * the fallback flag to the last position. isFallbackEnabled reads the flag back from a built
 * layout. The class keeps no state.
 */
package app.text.layout;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@RequiresApi(33)
public final class BoringLayoutApi33 {

    @NotNull
    public static final BoringLayoutApi33 INSTANCE = new BoringLayoutApi33(0);

    public BoringLayoutApi33() {}

    /**
     * Unlike the static methods, this is an instance method, so it is reached through INSTANCE.
     */
    public final boolean isFallbackEnabled(@NotNull BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    @JvmStatic
    @DoNotInline
    @Nullable
    public static final BoringLayout.Metrics getBoringMetrics(@NotNull CharSequence text, @NotNull TextPaint paint,
            @NotNull TextDirectionHeuristic textDir) {
        // The true argument turns fallback line spacing on while measuring. A null result means
        // the text does not fit a BoringLayout.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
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
        boolean useFallbackLineSpacing,
        @Nullable TextUtils.TruncateAt ellipsize,
        int ellipsizedWidth
    ) {
        return BoringLayoutFactory.create(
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

    public static BoringLayout create$default(CharSequence text, TextPaint paint, int width,
            Layout.Alignment alignment, float spacingMult, float spacingAdd, BoringLayout.Metrics metrics,
            boolean includePadding, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth, int mask, Object marker) {
        // Mask bit 0x200 makes ellipsize null and bit 0x400 makes ellipsizedWidth equal width,
        // while useFallbackLineSpacing always comes from the caller. Example: mask 0x400 with
        // width 120 keeps ellipsize and sets ellipsizedWidth to 120.
        return create(text, paint, width, alignment, spacingMult, spacingAdd, metrics, includePadding,
                useFallbackLineSpacing, (mask & 0x200) != 0 ? null : ellipsize,
                (mask & 0x400) != 0 ? width : ellipsizedWidth);
    }

    public BoringLayoutApi33(int i) {}

}
