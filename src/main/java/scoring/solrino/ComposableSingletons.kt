package scoring.solrino

import androidx.compose.runtime.Composable

/**
 * Cached composable lambdas of the driving range screen.
 */
internal object ComposableSingletons {
    /**
     * Empty composable content, created once and shared.
     */
    val lambda1: @Composable () -> Unit = {}
}
