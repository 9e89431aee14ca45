/*
 * Draws a profile header row with the person's name on the left and their profile picture on the
 * right. While the name is still null, a shimmering block stands in for the text.
 */
package app.profile.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.texts.autoSizeText
import ui.indicators.shimmer
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.appTypography

@Composable
fun profileHeaderLayout(
    modifier: Modifier = Modifier,
    name: String?,
    firstName: String,
    lastName: String,
) {
    // Bottom alignment lines up the lower edges of the text and the picture, and SpaceBetween
    // keeps the picture at the far end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        // The placeholder has a fixed 200 by 40 dp size and no weight, so the picture still sits
        // at the row's end while loading.
        if (name == null) {
            // Loading placeholder while the name is not yet known
            Box(
                modifier = Modifier
                    .width(200.dp)
                    .height(40.dp)
                    .shimmer()
            )
        } else {
            // weight(1f) limits the name to the width left over after the spacer and picture, so a
            // long name cannot push the picture out of the row.
            autoSizeText(
                text = name,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.appColors.textPrimary,
                maxLines = 2,
                style = MaterialTheme.appTypography.headline,
            )
        }
        Spacer(Modifier.width(MaterialTheme.appDimens.spacing))
        // The picture is drawn in both states, using the non-null first and last names rather than
        // name.
        profilePictureLayout(firstName, lastName)
    }

}
