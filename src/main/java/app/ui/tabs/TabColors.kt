package app.ui.tabs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import ui.styles2.ButtonColors
import ui.styles2.buttonColors

/** Button colours of the selected tab and of the others in [TabsLayout]. */
data class TabColors(
    val selected: ButtonColors.Colors,
    val unselected: ButtonColors.Colors,
) {
    /**
     * Default reads the theme, so it can only be called during composition.
     */
    companion object {
        /** The selected tab as a primary button, the others as secondary ones. */
        @Composable
        fun Default() = TabColors(
            selected = MaterialTheme.buttonColors.primary,
            unselected = MaterialTheme.buttonColors.secondary,
        )
    }
}
