/*
 * Builds the list of chats the current host can open and records the admin's choice. At
 * construction it reads the host context and makes one item for the host itself, then one per
 * course aggregator, fetching each unread count, and moves the state from Loading to Content.
 * Choosing an item writes the matching chat data into ChatHostFlowDataHolder and then emits Close.
 * acknowledgeEvent puts the event back to Idle.
 */
package com.evsara.admin.presentation.ui.chat.chatchooser

import androidx.lifecycle.viewModelScope
import app.golf.HostInfo
import chat.ChatHostFlowDataHolder
import com.evsara.admin.R
import course.CourseChatData
import dagger.hilt.android.lifecycle.HiltViewModel
import host.HostType
import hostcontext.HostContextDataHolder
import integration.repository.IntegrationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import menu.MenuItemContent
import viewmodel.BaseSharedViewModel

/**
 * Lets the admin of a course that belongs to aggregators choose whose chat to open: the course's own
 * or the course's chat within one of its aggregators. Each item shows its unread count as a badge.
 */
@HiltViewModel
class ChatChooserViewModel @Inject constructor(
    private val integrationRepository: IntegrationRepository,
    private val chatHostFlowDataHolder: ChatHostFlowDataHolder,
    private val hostContextDataHolder: HostContextDataHolder,
) : BaseSharedViewModel() {

    private val state = MutableStateFlow<ChatChooserState>(ChatChooserState.Loading)
    private val events = MutableStateFlow<ChatChooserEvent>(ChatChooserEvent.Idle)

    val uiState: StateFlow<ChatChooserState> get() = state
    val eventState: StateFlow<ChatChooserEvent> get() = events

    init {
        runSafely {
            val host = hostContextDataHolder.getHostContext()
            // The host's own item comes first; aggregator indices count from 1 in list order, so
            // with two aggregators the items are the host, then index 1 and index 2. Unread counts
            // are fetched one after another, one call per item.
            val items = listOf<ChatItem>(ChatItem.FacilityItem(host.type, host.id, content(host.name, host.id, host.type))) +
                host.courseAggregators.mapIndexed { index, aggregator ->
                    ChatItem.AggregatorItem(HostType.AGGREGATOR, aggregator.id,
                        content(aggregator.name, aggregator.id, HostType.AGGREGATOR), index + 1)
                }
            state.emit(if (items.isEmpty()) ChatChooserState.Empty else ChatChooserState.Content(items))
        }
    }

    /** A count that can't be read leaves the item without a badge. */
    private suspend fun content(name: String, id: Int, type: HostType): MenuItemContent {
        // A failed count becomes null. Only counts above zero produce a badge, so 5 shows "5"
        // while 0 or a failure shows none.
        val unread = runCatching { integrationRepository.getChatCount(id, type) }.getOrNull()
        return MenuItemContent(R.drawable.chat, name, unread?.takeIf { it > 0 }?.toString())
    }

    fun onChatSelected(item: ChatItem) {
        val host = hostContextDataHolder.getHostContext()
        when (item) {
            is ChatItem.FacilityItem -> chatHostFlowDataHolder.update(host)
            is ChatItem.AggregatorItem -> {
                // first throws NoSuchElementException if no aggregator in the current host context
                // has the item's id.
                val aggregator = host.courseAggregators.first { it.id == item.id }
                // The chat data keeps the host's own id, name, image and type, and adds the
                // aggregator's stream key and id.
                chatHostFlowDataHolder.update(inAggregator(host, aggregator.getStreamKey, aggregator.id))
            }
        }
        // The holder is updated before Close is emitted, so anything reacting to Close already
        // finds the chosen chat there.
        viewModelScope.launch { events.emit(ChatChooserEvent.Close) }
    }

    private fun inAggregator(host: HostInfo, streamKey: String, aggregatorId: Int) =
        CourseChatData.CourseInAggregator(host.id, host.name, host.image, streamKey, host.type, aggregatorId)

    fun acknowledgeEvent() {
        viewModelScope.launch { events.emit(ChatChooserEvent.Idle) }
    }
}
