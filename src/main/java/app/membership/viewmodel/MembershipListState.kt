package app.membership.viewmodel

/** The golfer's memberships list: loading, none, or the programs with their formatted dates. */
sealed interface MembershipListState {
    object Loading : MembershipListState
    object Empty : MembershipListState

    /**
     * The dates are already display strings, so the list shows them as given.
     */
    data class Content(val result: List<ContentItem>) : MembershipListState {
        data class ContentItem(
            val id: Int,
            val title: String,
            val description: String,
            val startDate: String,
            val endDate: String,
        )
    }
}
