/*
 * Draws one shimmering placeholder bar, 18 dp tall, that MarketingLinksSingletons.lambda2 wraps
 * for use as row content.
 */
package app.marketing.links

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import effects.shimmerEffect

internal object SpacerLambda {

    @Composable
    fun Content() {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .height(18.dp)
                .shimmerEffect()
        )
    }
}
