package app.ui.lambdas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable

/**
 * Holder of the lazy list lambdas.
 */
object LazyListLambdas {
    
    /**
     * Empty scoped content.
     */
    val lazyColumnScopeLambda: @Composable o_2.() -> Unit = {}
    
    /**
     * Lambda for placeholder content.
     */
    val lazyContentLambda: @Composable () -> Unit = {
        Placeholder()
    }
    
    /**
     * Lambda for lazy list items.
     */
    val lazyItemLambda: @Composable LazyItemScope.() -> Unit = {
        LazyItemPlaceholder()
    }
}
