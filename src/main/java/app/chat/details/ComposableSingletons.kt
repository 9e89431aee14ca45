/*
 * Draws a fixed loading skeleton of shimmering grey blocks, stacked in one padded column with
 * theme spacing between them. The lambda is typed as a BoxScope extension that takes
 * PaddingValues, so it fits a content slot of that shape. The PaddingValues argument is never
 * read; the inner padding comes from MaterialTheme.spacing.medium instead.
 */
package app.chat.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.indicators.shimmer
import ui.styles2.spacing

/**
 * As a Kotlin object, the lambda is built once, when the object is first used, and the same
 * instance is then shared by every caller.
 */
internal object ComposableSingletons {
    // Shimmering placeholder layout shown while the chat details are loading.
    val loadingScreenLambda: @Composable BoxScope.(PaddingValues) -> Unit =
        {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(MaterialTheme.spacing.medium)) {

                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                // This is the only bar centred, through ColumnScope's align; every later bar sits
                // at the column's start edge.
                Box(
                    modifier = Modifier
                        .width(117.dp)
                        .height(20.dp)
                        .shimmer()
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                Box(
                    modifier = Modifier
                        .width(96.dp)
                        .height(20.dp)
                        .shimmer()
                )
                // Medium gap before the avatar row, then a large gap after it.
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                // spacedBy puts a medium theme gap between the two avatar columns.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium)
                ) {
                    // repeat(2) always draws exactly two identical avatar-and-label placeholders.
                    repeat(2) {
                        // Centring each column lines the 60.dp label up under the 42.dp circle.
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // The 42.dp avatar uses shimmer with CircleShape, unlike the
                            // plain rectangular shimmer on the text bars.
                            Box(modifier = Modifier
                                .size(42.dp)
                                .shimmer(shape = CircleShape))
                            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                            Box(
                                modifier = Modifier
                                    .width(60.dp)
                                    .height(16.dp)
                                    .shimmer()
                            )
                        }
                    }
                }
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                // Same 117.dp by 20.dp size as the top bar, but it is left at the start edge.
                Box(
                    modifier = Modifier
                        .width(117.dp)
                        .height(20.dp)
                        .shimmer()
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                // The row has a fixed 20.dp height, and fillMaxHeight on each child makes both
                // bars that tall. SpaceBetween pushes the 128.dp bar to the start and the 51.dp
                // bar to the end, so the empty space between them grows with the screen width.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Box(
                        modifier = Modifier
                            .width(128.dp)
                            .fillMaxHeight()
                            .shimmer())
                    Box(
                        modifier = Modifier
                            .width(51.dp)
                            .fillMaxHeight()
                            .shimmer())
                }
            }

        }
}
