/*
 * Defines composable lambdas that draw rounded shimmer placeholder boxes with fixed sizes. They
 * are held as object properties, so the same lambda instance is reused on every call, and each
 * emits its children straight into the caller's layout scope.
 */
package na0

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.indicators.roundedShimmer
import ui.styles2.spacing

/** Shimmer placeholders for the store layout. */
@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletons {
    /**
     * Draws a single shimmer block that is 132 dp wide and 29 dp high.
     */
    val lambda1: @Composable () -> Unit =
        {
            Box(
                modifier = Modifier.width(132.dp).height(29.dp).roundedShimmer()
            )
        }

    /**
     * Draws four shimmer blocks separated by spacers: a 2 dp gap after the first block, then the
     * theme's itemGap between the rest. The last block fills the available width at 34 dp high.
     * This lambda has no container of its own, so the blocks stack vertically only if the caller
     * invokes it inside a vertical layout such as a Column.
     */
    val lambda2: @Composable () -> Unit =
        {
            Box(
                modifier = Modifier.width(120.dp).height(18.dp).roundedShimmer()
            )

            Spacer(Modifier.height(2.dp))

            Box(
                modifier = Modifier.width(180.dp).height(16.dp).roundedShimmer()
            )

            Spacer(Modifier.height(MaterialTheme.spacing.itemGap))

            Box(
                modifier = Modifier.width(80.dp).height(16.dp).roundedShimmer()
            )

            Spacer(Modifier.height(MaterialTheme.spacing.itemGap))

            Box(
                modifier = Modifier.fillMaxWidth().height(34.dp).roundedShimmer()
            )
        }
}
