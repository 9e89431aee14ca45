package app.ui.buttons

/** Whether [MultiFloatingActionButton] shows its items (EXPANDED) or only the main button. */
enum class MultiFabState {
    /**
     * Only the main button shows; a tap on it expands the menu.
     */
    COLLAPSED,
    EXPANDED,
}
