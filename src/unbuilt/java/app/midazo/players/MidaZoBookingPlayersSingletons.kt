/*
 * Exposes a composable lambda that draws a network image placeholder from placeholderIcon(),
 * passing the embedded image resource as emptyImageRes and turning the border off.
 */
package app.midazo.players

import androidx.compose.runtime.Composable
import app.ui.image2.networkImagePlaceholder
import icons.placeholderIcon
import resources.ResourceIds

internal object MidaZoBookingPlayersSingletons {
    val placeholderImage: @Composable () -> Unit = {
        MidaZoBookingPlayersContent.Content()
    }

    object MidaZoBookingPlayersContent {
        @Composable
        fun Content() {
            networkImagePlaceholder(
                placeholderIcon(),
                emptyImageRes = ResourceIds.Images.EMBEDDED,
                border = false
            )
        }
    }
}
