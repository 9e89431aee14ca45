package alerts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/*
** Holds a stable instance of the composable lambda so that it is not recreated
** between recompositions.
 */
object ComposableSingletons {
    // Empty content passed to SwipeToDismiss
    val lambda1: @Composable RowScope.() -> Unit = {}
}
