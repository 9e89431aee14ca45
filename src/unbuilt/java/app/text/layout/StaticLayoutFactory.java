/*
 * Single entry point for building StaticLayout objects. create gathers its many arguments into one
 * StaticLayoutParams object and passes it to the static impl builder. setFallbackSpacing forwards
 * to impl as well, so every caller shares one builder. create$default fills in defaults for
 * arguments a caller left out, chosen by mask bits, and then calls create. Callers must opt in
 * through InternalTextApi.
 */
package app.text.layout;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@InternalTextApi
public final class StaticLayoutFactory {

    @NotNull
    public static final StaticLayoutFactory INSTANCE = new StaticLayoutFactory(0);
    /**
     * One DefaultStaticLayoutBuilder serves every create and setFallbackSpacing call on any
     * instance of this factory.
     */
    @NotNull
    public static final StaticLayoutBuilder impl = new DefaultStaticLayoutBuilder(0);
    public static final int $stable;

    static {
        $stable = 8;
    }

    public StaticLayoutFactory() {}

    /**
     * Each mask bit swaps one argument for its default. text, paint and width have no mask bit, so
     * they are always used as given. Example: mask 0x18 with a 12-character text lays out 0 to 12.
     * Mask 0x280 with width 300 gives Integer.MAX_VALUE lines and an ellipsizedWidth of 300.
     */
    public static StaticLayout create$default(StaticLayoutFactory factory, CharSequence text, TextPaint paint,
            int width, int start, int end, TextDirectionHeuristic textDir, Layout.Alignment alignment, int maxLines,
            TextUtils.TruncateAt ellipsize, int ellipsizedWidth, float spacingMult, float spacingAdd,
            int breakStrategy, boolean includePadding, boolean useFallbackLineSpacing, int hyphenationFrequency,
            int lineBreakStyle, int lineBreakWordStyle, int justificationMode, int[] leftIndents,
            int[] rightIndents, int mask, Object marker) {
        int actualStart = (mask & 8) != 0 ? 0 : start;
        // With the default end of text.length(), the range runs from start to the end of the text.
        int actualEnd = (mask & 0x10) != 0 ? text.length() : end;
        TextDirectionHeuristic actualTextDir;
        if ((mask & 0x20) != 0) {
            // The default text direction and alignment come from constants on
            // GetScoreOverParUseCase, not from this class.
            actualTextDir = GetScoreOverParUseCase.DEFAULT_TEXT_DIRECTION;
        } else {
            actualTextDir = textDir;
        }
        Layout.Alignment actualAlignment;
        if ((mask & 0x40) != 0) {
            actualAlignment = GetScoreOverParUseCase.DEFAULT_ALIGNMENT;
        } else {
            actualAlignment = alignment;
        }
        // The other defaults are no line limit, no ellipsizing, an ellipsizedWidth equal to width,
        // and a spacing multiplier of 1 with no added spacing. Fallback line spacing is on. Break
        // strategy, hyphenation, both line break styles and justification are 0, and there are no
        // indents.
        return factory.create(text, paint, width, actualStart, actualEnd, actualTextDir, actualAlignment,
                (mask & 0x80) != 0 ? Integer.MAX_VALUE : maxLines,
                (mask & 0x100) != 0 ? null : ellipsize, (mask & 0x200) != 0 ? width : ellipsizedWidth,
                (mask & 0x400) != 0 ? 1.0F : spacingMult,
                (mask & 0x800) != 0 ? 0.0F : spacingAdd, (mask & 0x1000) != 0 ? 0 : breakStrategy,
                (mask & 0x2000) != 0 ? false : includePadding,
                (mask & 0x4000) != 0 ? true : useFallbackLineSpacing,
                (0x8000 & mask) != 0 ? 0 : hyphenationFrequency, (0x10000 & mask) != 0 ? 0 : lineBreakStyle,
                (0x20000 & mask) != 0 ? 0 : lineBreakWordStyle, (0x40000 & mask) != 0 ? 0 : justificationMode,
                (0x80000 & mask) != 0 ? null : leftIndents,
                (mask & 0x100000) != 0 ? null : rightIndents);
    }

    @NotNull
    public final StaticLayout create(
        @NotNull CharSequence text,
        @NotNull TextPaint paint,
        int width,
        int start,
        int end,
        @NotNull TextDirectionHeuristic textDir,
        @NotNull Layout.Alignment alignment,
        @IntRange(from = 0L) int maxLines,
        @Nullable TextUtils.TruncateAt ellipsize,
        @IntRange(from = 0L) int ellipsizedWidth,
        @FloatRange(from = 0.0) float spacingMult,
        float spacingAdd,
        int breakStrategy,
        boolean includePadding,
        boolean useFallbackLineSpacing,
        int hyphenationFrequency,
        int lineBreakStyle,
        int lineBreakWordStyle,
        int justificationMode,
        @Nullable int[] leftIndents,
        @Nullable int[] rightIndents
    ) {
        // StaticLayoutParams takes the arguments in its own order, with start and end right after
        // text and before paint, so keep the two orders apart when editing. The range annotations
        // on maxLines, ellipsizedWidth and spacingMult are not checked here, and values pass
        // through unchanged.
        return impl.create(
            new StaticLayoutParams(
                text,
                start,
                end,
                paint,
                width,
                textDir,
                alignment,
                maxLines,
                ellipsize,
                ellipsizedWidth,
                spacingMult,
                spacingAdd,
                breakStrategy,
                includePadding,
                useFallbackLineSpacing,
                hyphenationFrequency,
                lineBreakStyle,
                lineBreakWordStyle,
                justificationMode,
                leftIndents,
                rightIndents
            )
        );
    }

    /**
     * Returns whatever impl reports after it applies the flag to the given layout.
     */
    public final boolean setFallbackSpacing(@NotNull StaticLayout layout, boolean useFallbackLineSpacing) {
        return impl.applyFallbackSpacing(
            layout, useFallbackLineSpacing
        );
    }

    public StaticLayoutFactory(int i) {}

}
