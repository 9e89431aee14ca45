/*
 * Lays out two equal-width cards side by side, each showing a title in secondary colour above a
 * value in primary colour. The public composable splits its four strings into two pairs and hands
 * each pair, with a weighted modifier, to the private card composable.
 */
package app.midazo.players

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.feed.injection.SpacedContent
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun MidaZoDetailsInfoLayout(
    modifier: Modifier = Modifier,
    firstBoxTitle: String,
    firstBoxValue: String,
    secondBoxTitle: String,
    secondBoxValue: String
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both cards take weight 1f, so the width left after the fixed spacer is split evenly,
        // whatever the text lengths.
        InfoLayout(
            modifier = Modifier.weight(1f),
            title = firstBoxTitle,
            value = firstBoxValue
        )
        // The gap between cards comes only from this spacer, because the weighted children leave
        // SpaceBetween no free space to distribute.
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        InfoLayout(
            modifier = Modifier.weight(1f),
            title = secondBoxTitle,
            value = secondBoxValue
        )
    }
}

@Composable
private fun InfoLayout(
    modifier: Modifier,
    title: String,
    value: String
) {
    // Theme spacing scale: medium becomes the horizontal inner padding and small the vertical.
    val appShapes = MaterialTheme.spacing
    val roundedCornerShape = RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius)
    // Background is applied before padding, so the rounded surface covers the padded area and the
    // texts sit inset inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.appColors.surface, roundedCornerShape)
            .padding(horizontal = appShapes.medium, vertical = appShapes.small),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        autoSizeText(
            title,
            color = MaterialTheme.appColors.secondaryText,
            style = MaterialTheme.appTypography.caption
        )
        SpacedContent(4, Modifier)
        autoSizeText(
            text = value,
            color = MaterialTheme.appColors.primaryText,
            style = MaterialTheme.appTypography.subtitle,
        )
    }
}
