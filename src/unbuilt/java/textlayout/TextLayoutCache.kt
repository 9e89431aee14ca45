package textlayout

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/**
 * Computes height constraints for a given number of lines and caches the measured line heights.
 * Instances are obtained from [Factory], which reuses a matching instance when possible.
 */
class TextLayoutCache private constructor(
    val layoutDirection: LayoutDirection,
    val textStyle: TextStyle,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver
) {
    /**
     * The [textStyle] with its defaults resolved for [layoutDirection]
     */
    private val mergedStyle: TextStyle = resolveDefaults(textStyle, layoutDirection)

    /**
     * The single line height of the text
     */
    private var singleLineHeight: Float = Float.NaN

    /**
     * The height that each additional line adds
     */
    private var lineHeight: Float = Float.NaN

    /**
     * Computes the minHeight constraint for the given number of lines, bounded by the max height of [constraints].
     */
    fun computeBoundedConstraints(constraints: Constraints, lines: Int): Constraints {
        // Both heights are measured once per instance; NaN means not yet measured.
        if (singleLineHeight.isNaN() || lineHeight.isNaN()) {
            val measuredSingleLineHeight = Paragraph(
                text = SingleLineSampleText,
                style = mergedStyle,
                constraints = Constraints(),
                density = density,
                fontFamilyResolver = fontFamilyResolver,
                maxLines = 1,
                ellipsis = false
            ).height
            // Taking the difference leaves spacing that applies only once per paragraph in
            // singleLineHeight, so each extra line adds only the true line-to-line step.
            val measuredLineHeight = Paragraph(
                text = TwoLineSampleText,
                style = mergedStyle,
                constraints = Constraints(),
                density = density,
                fontFamilyResolver = fontFamilyResolver,
                maxLines = 2,
                ellipsis = false
            ).height - measuredSingleLineHeight
            singleLineHeight = measuredSingleLineHeight
            lineHeight = measuredLineHeight
        }
        val maxHeight = constraints.maxHeight
        // One line keeps the incoming minHeight untouched.
        val minHeight = if (1 != lines) {
            // Example: a single line of 20 and a step of 18 with 4 lines gives 20 + 18 * 3 = 74.
            val fourLineHeight = (singleLineHeight + lineHeight * (lines - 1)).roundToInt()
            // Zero or negative line counts can produce heights below 0, and those clamp to 0;
            // results above the max height clamp to it.
            fourLineHeight.coerceIn(0, maxHeight)
        } else {
            constraints.minHeight
        }
        // Widths and maxHeight pass through unchanged; only minHeight is replaced.
        return Constraints(
            minWidth = constraints.minWidth,
            maxWidth = constraints.maxWidth,
            minHeight = minHeight,
            maxHeight = maxHeight
        )
    }

    /**
     * Keeps a single shared slot, overwritten by every newly created instance.
     */
    companion object Factory {
        /**
         * The most recently created instance.
         */
        private var cachedInstance: TextLayoutCache? = null

        /**
         * Get cached instance or create new instance.
         */
        fun getOrCreate(
            cache: TextLayoutCache?,
            layoutDirection: LayoutDirection,
            textStyle: TextStyle,
            density: Density,
            fontFamilyResolver: FontFamily.Resolver
        ): TextLayoutCache {
            // try hit cache instances
            val finalCache = cache?.takeIf {
                // if all relevant parameters are equal, return the current cache instance
                layoutDirection === it.layoutDirection &&
                        textStyle == it.textStyle &&
                        density.density == it.density.density &&
                        fontFamilyResolver === it.fontFamilyResolver
            } ?: run {
                // The caller's instance is tried first, then the shared one. Only density.density
                // is compared, so instances that differ only in fontScale are treated as matching.
                // Direction and resolver must be the same objects.
                cachedInstance?.takeIf {
                    // try the global instance
                    layoutDirection === it.layoutDirection &&
                            textStyle == it.textStyle &&
                            density.density == it.density.density &&
                            fontFamilyResolver === it.fontFamilyResolver
                }
            } ?: run {

                // if no relevant cache instance exists, create a fresh one
                TextLayoutCache(
                    layoutDirection = layoutDirection,
                    textStyle = resolveDefaults(textStyle, layoutDirection),
                    density = density,
                    fontFamilyResolver = fontFamilyResolver
                ).apply {
                    // cache it globally
                    cachedInstance = this
                }
            }

            return finalCache
        }
    }
}
