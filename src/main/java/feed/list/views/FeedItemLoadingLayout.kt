/*
 * Draws a shimmering placeholder card shaped like a feed item while real content loads: an avatar
 * circle and a title bar in a row, then a body bar and a short footer bar. The item index picks
 * one of two size variants, so neighbouring placeholders in a list do not look identical.
 */
package feed.list.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ui.indicators.roundedShimmer
import ui.indicators.shimmer
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.spacing

/**
 * The color fills the rounded card background and defaults to the theme surface; index only feeds
 * the size variant computed below.
 */
@Composable
fun FeedItemLoadingLayout(
    index: Int,
    color: Color = MaterialTheme.appColors.surface
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(color, RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius))
            .padding(MaterialTheme.spacing.medium)
    ) {
        // Alternates placeholder widths between odd and even items
        val offset = remember(index) { index % 2 }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier.size(MaterialTheme.appDimens.avatarSize).shimmer(shape = CircleShape)
            )
            Spacer(Modifier.width(MaterialTheme.spacing.small))
            // Title bar width is 79dp for an even index and 139dp for an odd one; a negative odd
            // index gives offset -1 in Kotlin, so 19dp.
            Box(
                modifier = Modifier.width(79.dp + 60.dp * offset).height(20.dp).roundedShimmer()
            )
        }
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // Body bar spans the full width and is 40dp tall for even items but 20dp for odd ones, the
        // reverse of the title's short/long pattern.
        Box(
            modifier = Modifier.fillMaxWidth().height(40.dp - 20.dp * offset).roundedShimmer()
        )
        Spacer(Modifier.height(4.dp))
        // Footer bar is 65dp wide for even items and 95dp for odd ones.
        Box(
            modifier = Modifier.width(65.dp + 30.dp * offset).height(16.dp).roundedShimmer()
        )
    }
}
