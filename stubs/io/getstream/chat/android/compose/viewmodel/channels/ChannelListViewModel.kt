// Stands in for Stream Chat's Compose ChannelListViewModel and ChannelViewModelFactory, which are not
// served here: the connected user's channels, queried from the chat service (by default the
// messaging channels the user is a member of, newest activity first), searched by channel or member
// name, and queried again whenever the service reports a change to one of them.
package io.getstream.chat.android.compose.viewmodel.channels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.compose.state.channels.list.ChannelsState
import io.getstream.chat.android.compose.state.channels.list.ItemState
import io.getstream.chat.android.compose.state.channels.list.SearchQuery
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChannelListViewModel(
    val chatClient: ChatClient,
    val initialSort: QuerySortByField<Channel>,
    private val initialFilters: FilterObject?,
    private val channelLimit: Int = 30,
    private val memberLimit: Int = 30,
    private val messageLimit: Int = 1,
) : ViewModel() {

    var channelsState: ChannelsState by mutableStateOf(ChannelsState())
        private set

    val selectedChannel: MutableState<Channel?> = mutableStateOf(null)

    private val userState = MutableStateFlow(chatClient.getCurrentUser())
    val user: StateFlow<User?> get() = userState

    private var searchQuery: SearchQuery = SearchQuery.Empty
    /**
     * Every event the client reports triggers a full new query, whichever channel it concerns.
     * Stream Chat's view model updates its list from the client's state instead.
     */
    private val stopListening = chatClient.subscribe { viewModelScope.launch { loadChannels() } }

    init {
        viewModelScope.launch { loadChannels() }
    }

    fun setSearchQuery(searchQuery: SearchQuery) {
        this.searchQuery = searchQuery
        viewModelScope.launch { loadChannels() }
    }

    fun selectChannel(channel: Channel?) {
        selectedChannel.value = channel
    }

    private suspend fun loadChannels() {
        val me = chatClient.getCurrentUser()
        userState.value = me
        if (me == null) {
            channelsState = channelsState.copy(isLoading = false, channels = emptyList())
            return
        }
        val base = initialFilters ?: Filters.and(Filters.eq("type", "messaging"), Filters.`in`("members", listOf(me.id)))
        val query = searchQuery
        // A SearchQuery that is not a channel search leaves the filter unchanged here, while
        // Stream Chat's view model runs a message search for it.
        val filter = if (query is SearchQuery.Channels && query.query.isNotBlank()) Filters.and(
            base, Filters.or(Filters.autocomplete("name", query.query), Filters.autocomplete("member.user.name", query.query)),
        ) else base
        // Each query starts at offset 0 and fetches a single page of channelLimit channels.
        // Nothing here loads further pages the way Stream Chat's loadMore does.
        val request = QueryChannelsRequest(filter, 0, channelLimit, initialSort, messageLimit, memberLimit)
        channelsState = when (val result = chatClient.queryChannels(request).await()) {
            is Result.Success -> ChannelsState(
                isLoading = false,
                channels = result.value.map { channel ->
                    ItemState.ChannelItemState(channel, isMuted = me.channelMutes.any { it.channel.cid == channel.cid })
                },
                searchQuery = query,
            )
            is Result.Failure -> channelsState.copy(isLoading = false)
        }
    }

    override fun onCleared() {
        stopListening()
    }
}

class ChannelViewModelFactory(
    private val chatClient: ChatClient = ChatClient.instance(),
    private val querySort: QuerySortByField<Channel> = QuerySortByField.descByName("last_updated"),
    private val filters: FilterObject? = null,
    private val channelLimit: Int = 30,
    private val memberLimit: Int = 30,
    private val messageLimit: Int = 1,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass == ChannelListViewModel::class.java) { "ChannelViewModelFactory can only create a ChannelListViewModel" }
        return ChannelListViewModel(chatClient, querySort, filters, channelLimit, memberLimit, messageLimit) as T
    }
}
