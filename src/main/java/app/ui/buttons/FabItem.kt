package app.ui.buttons

/**
 * One button of [MultiFloatingActionButton]: its label, an optional smaller line below it and the
 * action of a tap (none for the main button, whose tap expands or collapses the menu).
 */
data class FabItem(
    val label: String,
    val subLabel: String? = null,
    val onClick: (() -> Unit)? = null,
)
