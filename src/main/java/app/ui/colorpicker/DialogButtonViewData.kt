/*
 * Describes one dialog button: its label, loading and enabled state, optional color and click
 * action.
 */
package app.ui.colorpicker

import androidx.compose.ui.graphics.Color

data class DialogButtonViewData(
    val title: String,
    val isLoading: Boolean = false,
    val isEnabled: Boolean = true,
    val color: Color? = null,
    val onClick: () -> Unit,
) {
    /**
     * Lists every constructor field in declaration order; the click lambda appears through its own
     * toString.
     */
    override fun toString(): String {
        return "DialogButtonViewData(" +
                "title=$title, " +
                "isLoading=$isLoading, " +
                "isEnabled=$isEnabled, " +
                "color=$color, " +
                "onClick=$onClick" +
                ")"
    }
}
