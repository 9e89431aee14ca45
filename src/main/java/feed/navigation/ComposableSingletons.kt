/*
 * Holds one shared composable lambda that shows the feed comments screen for a navigation
 * back-stack entry.
 */
package feed.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import feed.comments.ui.FeedCommentsScreen

internal object ComposableSingletons {
    val feedGraphContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        FeedCommentsScreen()
    }

}
