/*
 * Places the child with a layer at the state's rounded offset minus its size, and adds the rounded
 * top padding to y.
 */
package app.presentation.zoomable

import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

internal class PlaceChildLambda(
    private val placeable: Placeable,
    private val state: ZoomableState
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            // For example, offset (120.6, 40.2), size 100x50 and padding 8.4 place the child at
            // (21, -2).
            placeable.placeWithLayer(
                (state.offsetX.roundToInt() - state.size.width),
                (state.offsetY.roundToInt() - state.size.height) + state.paddingTop.roundToInt(),
            )
        }
    }
}
