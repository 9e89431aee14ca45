package galvivio

/** What the GPS menu asks its screen to do; MenuEventNone once handled. */
sealed interface MenuEvent {
    /**
     * Set back after an event is handled, so a recomposition doesn't repeat it.
     */
    data object MenuEventNone : MenuEvent

    /** Tee boxes or greens of the facility: a course is picked next. */
    data class ItemSelectedEvent(val item: MenuItem, val facilityId: Int) : MenuEvent

    /** The facility's driving ranges. */
    data class SetSolriNoEvent(val facilityId: Int) : MenuEvent
}
