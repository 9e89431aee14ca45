// Stands in for Stream Chat's Compose channel list state (io.getstream.chat.android.compose.state.
// channels.list), which is not served here: what the channel list shows.
package io.getstream.chat.android.compose.state.channels.list

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

sealed class ItemState {
    data class ChannelItemState(
        val channel: Channel,
        val isMuted: Boolean = false,
        val typingUsers: List<User> = emptyList(),
    ) : ItemState()
}

data class ChannelsState(
    val isLoading: Boolean = true,
    val channels: List<ItemState> = emptyList(),
    val searchQuery: SearchQuery = SearchQuery.Empty,
)

/** What the channel list is searched for: nothing, or channels by their name or their members' names. */
sealed class SearchQuery {
    /**
     * Unlike the library, there is no case for searching messages.
     */
    abstract val query: String

    data object Empty : SearchQuery() { override val query: String = "" }
    data class Channels(override val query: String) : SearchQuery()
}
