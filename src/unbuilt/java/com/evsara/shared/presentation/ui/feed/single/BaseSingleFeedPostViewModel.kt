/*
 * Drives a screen that shows a single feed post. initData fetches the post by the subclass's id,
 * decides whether it counts as a buddy post, seeds the paged resource with it and publishes a
 * Loaded state. Later list-state changes and onStart refreshes swap the item inside an existing
 * Loaded state. One-shot navigation and deletion signals travel through a separate events flow,
 * which the UI resets by acknowledging them. feedItem is set only in initData, so getFeedItemById,
 * loadListViewState and onCommentsClick need that load to have finished.
 */
package com.evsara.shared.presentation.ui.feed.single

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.feed.list.BaseFeedViewModel
import fn0.j0_2
import i10.FeedCommentViewDataMapper
import i10.FeedItemViewDataMapper
import j10.ListItemViewState
import j10.ListViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import k10.FeedItemUpdatesDataHolder
import k10.Operations
import kotlinx.coroutines.launch
import o90.FeedRepository
import q90.FeedItem
import r10.FeedEvent
import r10.UiState
import r90.FeedPagedResourceImpl
import t80.AccountRepository
import x80.BuddyRepository
import z80.ActionType
import zy.DateUtils

abstract class BaseSingleFeedPostViewModel(
    feedRepository: FeedRepository,
    feedPagedResource: FeedPagedResourceImpl,
    accountRepository: AccountRepository,
    buddyRepository: BuddyRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedItemUpdatesDataHolder,
    override val operations: Operations
) : BaseFeedViewModel(
    feedRepository,
    accountRepository,
    buddyRepository,
    feedPagedResource,
    feedItemViewDataMapper,
    feedCommentViewDataMapper,
    feedItemUpdatesDataHolder
) {

    /**
     * Reading this before initData assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var feedItem: FeedItem
    private var isBuddyFeed: Boolean = false
    private val uiState = MutableStateFlow<UiState>(UiState.Loading)
    /**
     * A StateFlow keeps its last value, so an emitted event stays current until acknowledgeEvent
     * replaces it with Acknowledged.
     */
    private val events = MutableStateFlow<FeedEvent>(FeedEvent.Acknowledged)

    override fun getFeedItemById(id: Int) = feedItem

    var listViewState: ListViewState = ListViewState.Empty

    protected abstract fun getPostId(): Int
    protected abstract fun getFeedItemKey(): String

    fun getUiState(): StateFlow<UiState> = uiState

    /**
     * Initial data load happens in this feed
     */
    override fun initData() {
        launchSafely {
            val result = feedRepository.getFeedItem(getPostId())
            feedItem = result.feedItem
            // True if the owner is the current user, if the owner has no buddyId, or if the action
            // type is BUDDIES; a null buddyId alone is enough.
            isBuddyFeed =
                feedItem.details.owner.buddyId == getCurrentUserId() ||
                        feedItem.details.owner.buddyId == null || result.actionType == ActionType.BUDDIES
            feedPagedResource.replaceItems(listOf(feedItem))
            val feedItemState = buildFeedItemState(feedItem, isBuddyFeed)
            uiState.emit(UiState.Loaded(feedItemState))
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        invalidateData()
    }

    override fun onFeedItemDeleted(id: Int) {
        viewModelScope.launch {
            events.emit(FeedEvent.ItemDeleted)
        }
    }

    override suspend fun onListViewStateChanged(listViewState: ListViewState) {
        this.listViewState = listViewState
        // Non-success states are still stored in listViewState but leave uiState untouched.
        if (listViewState !is ListViewState.Success) {
            return
        }
        val feedItem = listViewState.items.firstOrNull() ?: return
        val currentUiState = uiState.value as? UiState.Loaded
        // While uiState is still Loading, the list update is dropped rather than turned into a
        // Loaded state.
        currentUiState?.let {
            uiState.emit(it.withItem(feedItem))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(FeedEvent.Acknowledged)
        }
    }

    fun getEvents(): StateFlow<FeedEvent> = events


    fun acknowledgeCurrentEvent() {
        // Does nothing before the first load; otherwise it clears the event and passes the current
        // item to updateFeedItemState.
        val currentUiState = uiState.value as? UiState.Loaded ?: return
        acknowledgeEvent()
        updateFeedItemState(currentUiState.item)
    }

    override suspend fun loadListViewState(): ListViewState {
        // Highlighting is switched off only for the list copy; the item held in uiState keeps what
        // buildFeedItemState produced.
        val items = listOf<ListItemViewState>(buildFeedItemState(feedItem, isBuddyFeed).copy(isHighlighted = false))
        // The key is parsed as a date, and its epoch millis become the list's content hash.
        val lastModified = DateUtils.toEpochMillis(getFeedItemKey())
        return ListViewState.Success(
            items = items,
            listSort = j0_2.O,
            contentHashCode = lastModified
        )
    }

    fun onCommentsClick() {
        viewModelScope.launch {
            events.emit(
                if (isBuddyFeed) {
                    FeedEvent.OpenBuddyComments(getPostId())
                } else FeedEvent.OpenComments(
                    feedPostKey = feedItem.details.owner.postKey
                )
            )
        }
    }

    private fun invalidateData() {
        (uiState.value as? UiState.Loaded)?.let { currentState ->
            launchSafely {
                val items = feedPagedResource.loadAll()
                // If the post is absent from the reloaded items, the screen state stays as it was.
                val postFeed = items.find { it.id == getPostId() } ?: return@launchSafely
                val feedItemState = buildFeedItemState(postFeed, isBuddyFeed) ?: return@launchSafely
                uiState.emit(currentState.withItem(feedItemState))
                setFeedItems(listOf(feedItemState))
            }
        }
    }
}
