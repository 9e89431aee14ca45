package app.ui.lambdas

import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable

/**
 * Holder of the list item lambdas.
 */
object ListItemLambdas {
    
    /**
     * Empty scoped content.
     */
    val columnScopeLambda: @Composable o_2.() -> Unit = {}
    
    /**
     * Lambda for placeholder content.
     */
    val contentLambdaOne: @Composable () -> Unit = {
        Placeholder()
    }
    
    /**
     * Lambda for spacer content.
     */
    val contentLambdaTwo: @Composable () -> Unit = {
        Spacer()
    }
    /**
     * Empty scoped content.
     */
    val columnScopeLambdaTwo: @Composable o_2.() -> Unit = {}
    /**
     * Lambda for placeholder content.
     */
    val contentLambdaThree: @Composable () -> Unit = {
        Placeholder()
    }
    /**
     * Lambda for spacer content.
     */
    val contentLambdaFour: @Composable () -> Unit = {
        Spacer()
    }
}
