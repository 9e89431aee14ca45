package app.booking

/** The style of the button an accepted-invitation sheet shows; each has its own label. */
enum class ButtonType {
    /**
     * The entries' ordinals follow this order, so inserting one shifts those after it.
     */
    Primary,
    Secondary,
    Tertiary,
    Ghost,
}
