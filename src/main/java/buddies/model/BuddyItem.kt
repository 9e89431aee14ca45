package buddies.model

/** One buddy in a profile's buddies row (written from ProfileBuddiesLayout); an inactive one shows dimmed. */
data class BuddyItem(
    val id: Int,
    val name: String,
    val avatar: String,
    val isInactive: Boolean,
)
