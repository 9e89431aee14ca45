package state

/** What the buddy list screen reacts to once: nothing, adding a buddy, or a refresh in progress. */
sealed interface BuddyListEvent {
    /**
     * The value set back once an event has been handled.
     */
    object Acknowledge : BuddyListEvent
    object AddBuddy : BuddyListEvent
    object Refresh : BuddyListEvent
}
