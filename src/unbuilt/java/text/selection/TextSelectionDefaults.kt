/*
 * Builds one default SelectionColors whose handle and background colors both derive from a single
 * constant color, and exposes it through LocalSelectionColors.
 */
package text.selection

import androidx.compose.ui.graphics.z1_2

import androidx.compose.runtime.Stable
import z1.g3_2

internal val LocalSelectionColors: g3_2<SelectionColors> = z1.f0_2.e { DefaultSelectionColors }

private val SelectionHandleColor = z1_2.d(0xFF4286F4)

@d5_2
private val DefaultSelectionColors = SelectionColors(
    handleColor = SelectionHandleColor,
    backgroundColor = SelectionHandleColor.w(0.4f)
)
