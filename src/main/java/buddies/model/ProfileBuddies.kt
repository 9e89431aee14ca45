package buddies.model

/**
 * A profile's buddies section (written from ProfileBuddiesLayout): the header's count, whether the
 * view-all link shows, and the buddies shown in the row.
 */
data class ProfileBuddies(
    val totalCount: Int,
    val canViewAll: Boolean,
    val items: List<BuddyItem>,
)
