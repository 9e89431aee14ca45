/*
 * Shows one image centered in a square box, 40.dp by default, filled with the theme's surface
 * color, with the image tinted to textPrimary. Callers that pass no imageRes get
 * defaultYardsImage.
 */
package yards.common.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import localization.ResourceIds
import ui.styles2.appColors

@Composable
fun YardsImageLayout(
    size: Dp = 40.dp,
    imageRes: Int = ResourceIds.BankIconSet.defaultYardsImage,
) {
    Box(
        modifier = Modifier
            .size(size)
            .background(MaterialTheme.appColors.surface, shape = RectangleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Box passes its size as the image's maximum. Image's default Fit scaling shrinks a larger
        // drawable to fit, and a smaller one keeps its own size.
        Image(
            painter = painterResource(imageRes),
            contentDescription = null,
            colorFilter =  ColorFilter.tint(MaterialTheme.appColors.textPrimary)
        )
    }
}
