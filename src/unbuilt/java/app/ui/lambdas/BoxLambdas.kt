package app.ui.lambdas

import androidx.compose.foundation.layout.x1_2
import androidx.compose.runtime.Composable
import round.EndRoundData

/**
 * Holder of the lambdas that render an end-of-round item.
 */
object BoxLambdas {
    
    /**
     * Renders the item without using the scope.
     */
    val boxContentLambdaOne: @Composable x1_2.(EndRoundData.Item) -> Unit = {
        Content(it)
    }
    
    /**
     * Renders the item within the receiver scope.
     */
    val boxContentLambdaTwo: @Composable x1_2.(EndRoundData.Item) -> Unit = {
        ScopedContent(this, it)
    }
}
