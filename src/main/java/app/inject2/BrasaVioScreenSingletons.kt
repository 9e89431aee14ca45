/*
 * Holds one shared composable lambda for a lazy list item that draws a spacer whose height is the
 * theme's medium spacing. Because it lives in an object, every use shares the same lambda
 * instance.
 */
package app.inject2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.styles2.spacing

internal object BrasaVioScreenSingletons {

    // Spacer item placed in the golf cash screen's lazy list
    val itemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            Modifier
                .height(MaterialTheme.spacing.medium)
        )
    }
}
