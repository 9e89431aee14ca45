package feed.list.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed2.FeedItemViewData
import app.ui.image2.NetworkImage
import ui.styles2.spacing

/**
 * The feeds a post is published on, as a row of their pictures over the card's top edge (the card
 * leaves 13dp above itself for it).
 */
@Composable
fun FeedPostedOnLayout(postedOn: FeedItemViewData.PostedOn) {
    // Negative spacing overlaps the 26dp pictures by 6dp, so n pictures take 26 + 20(n-1) dp: 3
    // take 66dp.
    Row(
        modifier = Modifier.padding(start = MaterialTheme.spacing.medium),
        horizontalArrangement = Arrangement.spacedBy((-6).dp),
    ) {
        // No images leaves an empty row that keeps its start padding.
        postedOn.images.forEach { url ->
            NetworkImage(modifier = Modifier.size(26.dp), url = url, shape = CircleShape)
        }
    }
}
