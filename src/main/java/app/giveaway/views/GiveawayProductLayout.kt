/*
 * Draws a full-width giveaway product row with a 32 dp circular network image and then the product
 * name, on a rounded surface-coloured background. The image is vertically centred against the
 * title text.
 */
package app.giveaway.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.texts.AppText
import app.ui.image2.NetworkImage
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.spacing as appSpacing
import ui.styles2.appTypography

@Composable
fun GiveawayProductLayout(name: String, image: String) {
    // The background is applied before padding, so the medium padding falls inside the rounded
    // fill. Swapping them would shrink the fill and leave a transparent border.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.surface, RoundedCornerShape(MaterialTheme.appShapes.cornerRadius))
            .padding(MaterialTheme.appSpacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Round product thumbnail
        NetworkImage(Modifier.size(32.dp), image, CircleShape)
        // The gap matches the row's inner padding, so image-to-text spacing equals the edge
        // margin.
        Spacer(modifier = Modifier.width(MaterialTheme.appSpacing.medium))
        AppText(
            text = name,
            color = MaterialTheme.appColors.primary,
            style = MaterialTheme.appTypography.titleSmall
        )
    }
}

// PREVIEW
@Preview
@Composable
private fun GiveawayProductPreview() {
    // This is a preview only; its long sample name shows how the row renders extended titles.
    GiveawayProductLayout(
        "Win a TaylorMade Stealth 2 Golf...", ""
    )
}
