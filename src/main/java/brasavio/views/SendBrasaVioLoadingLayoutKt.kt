/*
 * Draws a shimmering skeleton placeholder for a send screen while it loads. It has a header row
 * with a wide bar on the left and a circular avatar-sized spot on the right, then two full-width
 * bars. It takes no parameters and holds no state, and its sizes mix fixed dp values with theme
 * tokens.
 */
package brasavio.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.indicators.roundedShimmer
import ui.indicators.shimmer
import ui.styles2.appSizes
import ui.styles2.spacing

@Composable
fun SendBrasaVioLoadingLayout() {
    // Items stack from the top and align to the start edge.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // A fixed 200 by 40 dp rounded bar sits in the title position, and SpaceBetween pushes
            // it and the avatar to opposite ends of the row.
            Box(
                modifier = Modifier
                    .width(200.dp)
                    .height(40.dp)
                    .roundedShimmer()
            )
            // CircleShape is passed to shimmer so the placeholder matches a round avatar at the
            // theme's avatar size.
            Box(
                modifier = Modifier
                    .size(MaterialTheme.appSizes.avatar)
                    .shimmer(shape = CircleShape)
            )
        }

        // An extra-large gap separates the header from the two content bars.
        Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))

        Box(modifier = Modifier.fillMaxWidth().height(60.dp).roundedShimmer())

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        // The second bar matches the first at 60 dp, with medium spacing between them.
        Box(modifier = Modifier.fillMaxWidth().height(60.dp).roundedShimmer())
    }
}
