package groupdetails

/** The mute toggle of the chat details screen: enabled when the channel is muted. */
data class GroupDetailsState(val enabled: Boolean)
