package app.scoring.summary

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas, so one instance is reused instead of allocated per use.
 */
object ComposableSingletons {
    // Empty content used by the holes navigation screen.
    val holesNavigationLambda: @Composable (PaddingValues) -> Unit = {}
}
