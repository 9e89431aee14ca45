/*
 * Three composables each build a CardStyle from the same parameters and cache it with remember.
 * They differ only in their keys: two required keys, one key defaulting to g2_2.a, or any number
 * of keys. Each one reads the density before remember, picks the brush by comparing color with its
 * default, and passes every other parameter through unchanged. Only the keys cause a rebuild, so a
 * new color or flag with equal keys still returns the cached style.
 */
package app.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import f3.g1_2
import g4.d_2
import g4.l_2
import g4.u_2
import g4.v_2
import xq0.g2_2

@Composable
fun rememberCardStyle(
    color: Long = l_2.b(),
    widthFraction: Float = 1f,
    heightFraction: Float = 1f,
    cornerRadius: Float = 5f,
    shadowEnabled: Boolean = true,
    selected: Boolean = false,
    clipped: Boolean = true,
    elevated: Boolean = true,
    dimmed: Boolean = false,
    interactive: Boolean = true,
    key1: Any?,
    key2: Any?
): CardStyle {
    // The density is read here, outside remember, because a composition local's current value can
    // only be read in composable code, and the remember calculation is not composable.
    val density: d_2 = g1_2.i().current
    return remember(key1, key2) {
        // An unspecified size maps to the zero value, otherwise both dimensions are converted through the density
        val brush = if (l_2.l(color, l_2.b())) {
            u_2.a()
        } else {
            v_2.a(
                density.L2(l_2.p(color)),
                density.L2(l_2.m(color))
            )
        }
        CardStyle(
            solidColor = brush,
            widthFraction = widthFraction,
            heightFraction = heightFraction,
            cornerRadius = cornerRadius,
            shadowEnabled = shadowEnabled,
            selected = selected,
            clipped = clipped,
            elevated = elevated,
            dimmed = dimmed,
            interactive = interactive
        )
    }
}

@Composable
fun rememberCardStyleForOwner(
    color: Long = l_2.b(),
    widthFraction: Float = 1f,
    heightFraction: Float = 1f,
    cornerRadius: Float = 5f,
    shadowEnabled: Boolean = true,
    selected: Boolean = false,
    clipped: Boolean = true,
    elevated: Boolean = true,
    dimmed: Boolean = false,
    interactive: Boolean = true,
    key: Any? = g2_2.a
): CardStyle {
    val density: d_2 = g1_2.i().current
    // While key stays equal between recompositions, including when it is left at the default
    // g2_2.a, the style built on the first composition is reused.
    return remember(key) {
        val brush = if (l_2.l(color, l_2.b())) {
            u_2.a()
        } else {
            v_2.a(
                density.L2(l_2.p(color)),
                density.L2(l_2.m(color))
            )
        }
        CardStyle(
            solidColor = brush,
            widthFraction = widthFraction,
            heightFraction = heightFraction,
            cornerRadius = cornerRadius,
            shadowEnabled = shadowEnabled,
            selected = selected,
            clipped = clipped,
            elevated = elevated,
            dimmed = dimmed,
            interactive = interactive
        )
    }
}

@Composable
fun rememberCardStyleForKeys(
    color: Long = l_2.b(),
    widthFraction: Float = 1f,
    heightFraction: Float = 1f,
    cornerRadius: Float = 5f,
    shadowEnabled: Boolean = true,
    selected: Boolean = false,
    clipped: Boolean = true,
    elevated: Boolean = true,
    dimmed: Boolean = false,
    interactive: Boolean = true,
    vararg keys: Any?
): CardStyle {
    val density: d_2 = g1_2.i().current
    // With no keys passed, the spread array is empty, so the block runs once and the style stays
    // fixed for as long as this call site stays in the composition.
    return remember(*keys) {
        val brush = if (l_2.l(color, l_2.b())) {
            u_2.a()
        } else {
            v_2.a(
                density.L2(l_2.p(color)),
                density.L2(l_2.m(color))
            )
        }
        CardStyle(
            solidColor = brush,
            widthFraction = widthFraction,
            heightFraction = heightFraction,
            cornerRadius = cornerRadius,
            shadowEnabled = shadowEnabled,
            selected = selected,
            clipped = clipped,
            elevated = elevated,
            dimmed = dimmed,
            interactive = interactive
        )
    }
}
