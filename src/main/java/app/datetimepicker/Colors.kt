/*
 * Bundles the background, main text and secondary text colors into one value.
 */
package app.datetimepicker

import androidx.compose.ui.graphics.Color

internal data class Colors(
    val bgColor: Color,
    val mainTextColor: Color,
    val secondaryTextColor: Color,
)
