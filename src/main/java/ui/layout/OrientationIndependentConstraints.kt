/*
 * Holds layout constraints as main-axis and cross-axis bounds, so one measuring path can serve
 * both orientations.
 */
package ui.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.unit.Constraints

data class OrientationIndependentConstraints(
    val mainAxisMin: Int,
    val mainAxisMax: Int,
    val crossAxisMin: Int,
    val crossAxisMax: Int,
) {
    /**
     * Horizontal takes width as the main axis, and any other orientation swaps the two. For
     * example, vertical with maxWidth 300 and maxHeight 500 gives mainAxisMax 500 and crossAxisMax
     * 300.
     */
    constructor(constraints: Constraints, orientation: Orientation) : this(
        if (orientation == Orientation.Horizontal) constraints.minWidth else constraints.minHeight, // mainAxisMin
        if (orientation == Orientation.Horizontal) constraints.maxWidth else constraints.maxHeight, // mainAxisMax
        if (orientation == Orientation.Horizontal) constraints.minHeight else constraints.minWidth, // crossAxisMin
        if (orientation == Orientation.Horizontal) constraints.maxHeight else constraints.maxWidth,  // crossAxisMax
    )
}
