package app.marketing.links

import androidx.compose.runtime.Composable

/**
 * Each lambda is built once and shared, so callers pass the same instance on every recomposition
 * instead of allocating a new one.
 */
internal object MarketingLinksSingletons {

    /** Empty-state text — lambda-1 */
    val lambda1: @Composable () -> Unit =
        @Composable { EmptyTextLambda.Content() }

    /** Shimmer placeholder bar — lambda-2 */
    val lambda2: @Composable () -> Unit =
        @Composable { SpacerLambda.Content() }

    /** Shimmer placeholder of a link item — lambda-3 */
    val lambda3: @Composable () -> Unit =
        @Composable { ArrowRowLambda.Content() }
}
