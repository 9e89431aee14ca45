/*
 * Holds two empty composable lambdas with receiver o_2; LazyListItems also receives a q_2 named
 * innerPadding.
 */
package app.fullscreen

import androidx.compose.foundation.layout.o_2
import androidx.compose.runtime.Composable
import g4.q_2

object ScrollableLazyContentComposables {
    val LazyListItems: @Composable o_2.(q_2) -> Unit = { innerPadding ->
    }

    val LazyColumnItem: @Composable o_2.() -> Unit = {
    }
}
