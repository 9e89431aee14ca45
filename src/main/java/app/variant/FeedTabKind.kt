package app.variant

/** The feed's two lists; a tab's id is its kind's ordinal. */
enum class FeedTabKind {
    /**
     * The ordinal is the tab id: PUBLISHED is 0, SCHEDULED 1; reordering changes the ids.
     */
    PUBLISHED,
    SCHEDULED,
}
