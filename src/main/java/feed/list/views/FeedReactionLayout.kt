/*
 * Shows a reaction icon followed by its count in a vertically centred row. Only the icon reacts to
 * taps, and the count text has no click handling.
 */
package feed.list.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.transition.noRippleClickable
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography

@Preview
@Composable
private fun FeedReactionPreview() {
    FeedReactionLayout(
        iconRes = localization.ResourceIds.BankIconSet.ic_reaction,
        count = 32,
        onClick = {}
    )
}

/**
 * tint defaults to the theme's primary colour and recolours the whole icon through a colour
 * filter.
 */
@Composable
fun FeedReactionLayout(
    iconRes: Int,
    count: Int,
    tint: Color = MaterialTheme.appColors.primary,
    onClick: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Modifier order matters here. size fixes a 24dp box, the click area covers all of it, and
        // the padding after it shrinks only the drawn icon to 20dp. remember, keyed on onClick,
        // keeps the same wrapper lambda across recompositions until a different onClick is passed.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .noRippleClickable(onClick = remember(onClick) { { onClick() } })
                .padding(2.dp),
            colorFilter = ColorFilter.tint(tint),
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The count is shown in plain decimal form, so 32 becomes "32", with no abbreviation for
        // large numbers.
        autoSizeText(
            text = count.toString(),
            color = MaterialTheme.appColors.primary,
            textAlign = TextAlign.Center,
            style = MaterialTheme.appTypography.label
        )
    }
}
