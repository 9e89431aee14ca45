package app.schedule

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

/**
 * Composable lambdas reused by the weekly yards streak layout.
 */
class WeeklyYardsComposables {
    val lambda1: @Composable AnimatedVisibilityScope.() -> Unit = {
        DescriptionLayout()
    }

    companion object {
        /**
         * One shared instance, so every caller reuses the same lambda objects.
         */
        val instance = WeeklyYardsComposables()
    }
}
