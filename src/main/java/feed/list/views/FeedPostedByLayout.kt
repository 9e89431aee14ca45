/*
 * Renders a feed item's author row: a circular, outlined avatar loaded from a URL, then the name
 * and, when present, the username stacked to its right. The caller's modifier applies only to the
 * outer row, and colours, avatar size and spacing come from the app theme.
 */
package feed.list.views

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed2.FeedItemPostedByViewData
import app.ui.image2.NetworkImage
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appSizes
import ui.styles2.spacing
import ui.styles2.appTypography

@Preview
@Composable
private fun FeedPostedByPreview() {
    FeedPostedByLayout(
        data = FeedItemPostedByViewData(
            name = "John Doe",
            username = "@johndoe",
            imageUrl = ""
        )
    )
}

@Composable
fun FeedPostedByLayout(modifier: Modifier = Modifier, data: FeedItemPostedByViewData) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outline is drawn on the Box around the image and uses the same CircleShape as the
        // image clip, so the ring follows the avatar's edge.
        Box(modifier = Modifier.border(1.dp, MaterialTheme.appColors.outline, CircleShape)) {
            NetworkImage(
                modifier = Modifier.size(MaterialTheme.appSizes.avatar),
                url = data.imageUrl,
                shape = CircleShape
            )
        }
        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))
        // Weight 1f gives the text column all the width left after the avatar and spacer, so a
        // long name wraps or shrinks instead of widening the row.
        Column(modifier = Modifier.weight(1f)) {
            // The name may use up to two lines, and autoSizeText gets an explicit 13sp font size
            // along with the body style.
            autoSizeText(
                text = data.name,
                color = MaterialTheme.appColors.primary,
                fontSize = 13.sp,
                maxLines = 2,
                style = MaterialTheme.appTypography.body
            )
            // A null username removes both the caption and its 4dp gap, so the name sits alone,
            // vertically centred against the avatar.
            data.username?.let { username ->
                Spacer(modifier = Modifier.height(4.dp))
                autoSizeText(
                    text = username,
                    color = MaterialTheme.appColors.secondary,
                    fontSize = 10.sp,
                    style = MaterialTheme.appTypography.caption
                )
            }
        }
    }
}
