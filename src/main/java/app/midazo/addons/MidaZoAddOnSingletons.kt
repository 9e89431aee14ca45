/*
 * Supplies one reusable lazy-list item composable that draws a gap sized by the theme's item
 * spacing above a horizontal separator line, which callers fetch through the shared instance.
 */
package app.midazo.addons

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.indicators.HorizontalSeparatorLine
import ui.styles2.spacing

class MidaZoAddOnSingletons {

    companion object {
        val Instance = MidaZoAddOnSingletons()

        /**
         * Held in the companion, so every instance returns this same lambda object.
         */
        private val itemComposable: @Composable LazyItemScope.() -> Unit = {
            Column {
                // The spacer comes first, so the gap sits above the separator.
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.itemSpacing))
                HorizontalSeparatorLine()
            }
        }
    }

    fun getItemComposable(): (@Composable LazyItemScope.() -> Unit) {
        return itemComposable
    }
}
