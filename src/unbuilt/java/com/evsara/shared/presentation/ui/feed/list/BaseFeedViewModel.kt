/*
 * Shared state and actions for a feed list: subclasses supply how the list state is read, rendered
 * and searched, and this class turns taps on items into repository calls, in-place item updates
 * and one-shot events on feedState. Many item updates read the current list, act only when it is
 * ListViewState.Success, replace matching items by id and hand the result back to renderListState.
 * Likes are changed on screen at once, then sent to the repository after a per-item debounce and
 * checked against a baseline set by setLikeStates. A failed like request restores the item from
 * that baseline.
 */
package com.evsara.shared.presentation.ui.feed.list

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import da0.ShareRequest
import i10.FeedCommentMapper
import i10.FeedItemMapper
import i10.FeedItemRequest
import j10.FeedEvent
import j10.ListItemViewState
import j10.ListViewState
import k10.FeedItemActions
import k10.FeedItemUpdatesHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import l90.CustomerInfo
import o90.FeedRepository
import q90.FeedPost
import q90.FeedSource
import q90.ReactionType
import r90.PagedResource
import t80.AccountRepository
import x80.BuddyRepository

abstract class BaseFeedViewModel(
    val feedRepository: FeedRepository,
    val accountRepository: AccountRepository,
    private val buddyRepository: BuddyRepository,
    val feedPagedResource: PagedResource<*>,
    private val feedItemViewDataMapper: FeedItemMapper,
    private val feedCommentViewDataMapper: FeedCommentMapper,
    private val feedItemUpdatesDataHolder: FeedItemUpdatesHolder
) : BaseSharedViewModel() {

    abstract val feedItemActions: FeedItemActions

    abstract suspend fun getListState(): ListViewState?
    abstract suspend fun renderListState(listViewState: ListViewState)
    abstract fun findFeedItem(id: Int): FeedPost?

    abstract fun onFeedLoaded()
    open fun onItemDeleted(id: Int) {}
    open fun onItemHidden(id: Int) {}

    /**
     * Set in the init block; reading it first, as toListItemViewState does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var customerInfo: CustomerInfo

    /** Retrieved by [AccountRepository.getGuid] */
    var currentUserGuid: String = ""

    var feedSessionId: String = ""

    data class LikeState(
        val feedItemId: Int,
        val isLiked: Boolean,
        val likeCount: Int
    )

    /**
     * Last like state known to the server for each item; updateLikeState compares requested states
     * against it and rolls back to it on failure.
     */
    private var likeStates: List<LikeState> = emptyList()

    /**
     * A StateFlow skips a value equal to the current one, so acknowledgeItemEvent resets it to
     * Acknowledge between events so that a repeated event is seen as a new change.
     */
    private val _feedState = MutableStateFlow<FeedEvent>(FeedEvent.Acknowledge)

    val feedState: StateFlow<FeedEvent>
        get() = _feedState

    /**
     * Carries each tapped like state to the debouncing collector started by observeLikeState.
     */
    private val likeChannel = MutableSharedFlow<LikeState>()

    /**
     * Holds the single comment-update collection, so starting a new one can cancel the previous
     * one.
     */
    private var commentUpdateJob: Job? = null

    init {
        runSafely {
            currentUserGuid = accountRepository.getGuid().orEmpty()
            customerInfo = accountRepository.getCustomerInfo(forced = false)
            feedSessionId = feedItemActions.getFeedKey()
            onFeedLoaded()
        }
        observeLikeState()
    }

    fun onActionClick(data: ListItemViewState) {
        // Taps on items that findFeedItem cannot resolve, or whose post has no actions, do
        // nothing.
        val feedPost = findFeedItem(data.id) ?: return
        feedPost.actions?.let { actionInfo ->
            viewModelScope.launch {
                _feedState.emit(FeedEvent.OpenAction(actionInfo, feedPost))
            }
            feedItemActions.onAction(data, feedPost)
        }
    }

    /**
     * Only asks for confirmation by emitting DeleteRequested; the actual removal happens in
     * deleteFeedItem.
     */
    fun onDeleteFeedItemClick(data: ListItemViewState) {
        // report use case
        findFeedItem(data.id)?.also { feedItemActions.onDelete(data, it) }
        viewModelScope.launch {
            _feedState.emit(FeedEvent.DeleteRequested(data, false))
        }
    }

    fun deleteFeedItem(data: ListItemViewState) {
        // Runs only while a DeleteRequested event is the current state, so a delete without the
        // confirmation step from onDeleteFeedItemClick is ignored.
        val curState = _feedState.value as? FeedEvent.DeleteRequested ?: return

        runSafely(
            handleException = { acknowledgeItemEvent(); false }
        ) {
            _feedState.emit(
                curState.copy(
                    inProgress = true
                )
            )
            // The remote removal comes before the local hide, so if it fails the item stays in the
            // list and the recovery lambda only acknowledges the event.
            feedRepository.removeItem(data.id)

            hideFeedItem(data.id)
            acknowledgeItemEvent()
            onItemDeleted(data.id)

            // report use case
            findFeedItem(data.id)?.also {
                feedItemActions.delete(data, it)
            }
        }
    }

    /**
     * Removes the item from the rendered list only when that list is in Success, but removes it
     * from feedPagedResource either way. For example, hiding id 5 from a list holding only item 5
     * renders Empty.
     */
    suspend fun hideFeedItem(feedItemId: Int) {
        (getListState() as? ListViewState.Success)?.also { listState ->
            val newItems = listState.items.filterNot {
                it.id == feedItemId
            }

            val updatedState = if (newItems.isEmpty()) {
                ListViewState.Empty()
            } else {
                listState.copy(newItems)
            }

            renderListState(updatedState)
        }

        feedPagedResource.removeItem(feedItemId)
    }

    fun onHidePostClick(feedItem: ListItemViewState) {
        // report use case
        val post = findFeedItem(feedItem.id) ?: return
        feedItemActions.onHide(feedItem, post)

        acknowledgeItemEvent()

        runSafely(
            handleException = { setFeedItemLoading(feedItem.id, false); false }
        ) {
            setFeedItemLoading(feedItem.id, true)

            // The author guid is looked up first among the buddies, then in the buddy page; if no
            // buddy has it, the IllegalStateException goes to the recovery lambda, which clears
            // the item's loading flag.
            val authorGuid = post.content.author.guid

            // Looks the author up among the buddies first, then in the buddy page
            val buddy = buddyRepository.getBuddies(forced = false)
                .find { it.guid == authorGuid }
                ?: buddyRepository.getBuddyPage(forced = false).items
                    .find { it.guid == authorGuid }
                ?: throw IllegalStateException("Unable to find id of feed post author with guid: $authorGuid")

            buddyRepository.hidePostsFrom(buddy.id)

            hideFeedItem(feedItem.id)

            _feedState.emit(
                FeedEvent.PostHidden(
                    buddy.displayName()
                )
            )

            onItemHidden(feedItem.id)
        }
    }

    /**
     * updates the item with the provided [itemId]
     * using provided [update] operator
     *
     * only updates the local state
     */
    suspend fun onItemLikeStateUpdated(
        itemId: Int,
        update: (ListItemViewState) -> ListItemViewState
    ) {
        (getListState() as? ListViewState.Success)?.also { listState ->
            val updatedList = listState.items.toMutableList().also { items ->
                items.replaceAll {
                    if (it.id == itemId) update(it) else it
                }
            }

            renderListState(
                listViewState = listState.copy(updatedList)
            )
        }
    }

    /**
     * The new state is computed from the item as shown. For example, unliked with count 3 becomes
     * liked with count 4, and a second tap gives unliked with count 3 again.
     */
    fun onLikeClick(item: ListItemViewState) {
        val like = item.like ?: return
        viewModelScope.launch {
            val isLiked = !like.isPositive
            val likeCount = like.count + if (isLiked) 1 else -1
            onItemLikeStateUpdated(item.id) {
                it.copy(
                    like = like.copy(
                        isPositive = isLiked,
                        count = likeCount
                    )
                )
            }
            // the like request itself is sent after debouncing in observeLikeState
            likeChannel.emit(
                LikeState(
                    feedItemId = item.id,
                    isLiked = isLiked,
                    likeCount = likeCount
                )
            )
        }
    }

    fun onOptionsClick(data: ListItemViewState) {
        val feedPost = findFeedItem(data.id) ?: return
        viewModelScope.launch {
            // canDelete needs the post to be authored by the current user and in the Generic
            // state; canReport needs a known author guid that differs from the current user's.
            val isSaver = feedPost.content.author.guid == currentUserGuid
            val canReport =
                feedPost.content.author.guid != null && feedPost.content.author.guid != currentUserGuid

            _feedState.emit(
                FeedEvent.Options(
                    data,
                    canDelete = isSaver && feedPost.state is FeedPost.State.Generic,
                    canReport = canReport
                )
            )
        }
    }

    fun onPostedByClick(data: ListItemViewState) {
        val feedPost = findFeedItem(data.id) ?: return
        val author = feedPost.content.author

        viewModelScope.launch {
            // A known guid takes priority over a profile; with neither, no event is emitted.
            val event = when {
                author.guid != null ->
                    FeedEvent.OpenProfileByGuid(
                        guid = author.guid!!,
                        isGenericFeedSource = feedPost.content.author.profile?.source == FeedSource.GENERIC_FEED
                    )
                author.profile != null -> {
                    FeedEvent.OpenProfileById(
                        id = author.profile!!.id,
                        feedSource = author.profile!!.source
                    )
                }
                else -> return@launch
            }
            _feedState.emit(event)
        }
    }

    fun onReportFeedItemClick(feedItem: ListItemViewState) {
        // report use case
        findFeedItem(feedItem.id)?.also { feedItemActions.onReport(feedItem, it) }

        acknowledgeItemEvent()

        runSafely(
            handleException = {
                setFeedItemLoading(feedItem.id, false)
                acknowledgeItemEvent()
                false
            }
        ) {
            // The loading flag is cleared before ReportSent is emitted; on failure the recovery
            // lambda clears it and emits Acknowledge.
            setFeedItemLoading(feedItem.id, true)
            feedRepository.reportItem(feedItem.id)
            setFeedItemLoading(feedItem.id, false)
            _feedState.emit(FeedEvent.ReportSent)
        }
    }

    fun onShareClick(item: ListItemViewState) {
        runSafely(
            handleException = {
                updateSharingLoading(item, false)
                false
            }
        ) {
            updateSharingLoading(item, true)
            // Only the first name of a Mentions sharing state is used as the share message; any
            // other sharing state gives null.
            val shareMessage = (item.sharing as? ListItemViewState.Sharing.Mentions)
                ?.names
                ?.firstOrNull()
            val link = feedItemActions.share(
                ShareRequest(
                    item.id,
                    item.post.author.name,
                    shareMessage,
                    item.post.text
                )
            )
            _feedState.emit(FeedEvent.Share(link))
            updateSharingLoading(item, false)
        }
    }

    /**
     * map keeps the list size, so the Empty branch is taken only when the Success list had no
     * items to begin with.
     */
    suspend fun setFeedItemLoading(feedItemId: Int, isLoading: Boolean) {
        val listState = getListState() as? ListViewState.Success ?: return

        val newItems = listState.items.map {
            if (it.id == feedItemId) {
                it.copy(isLoading = isLoading)
            } else {
                it
            }
        }

        val updatedState = if (newItems.isEmpty()) {
            ListViewState.Empty()
        } else {
            listState.copy(newItems)
        }

        renderListState(updatedState)
    }

    /**
     * This is the baseline that updateLikeState compares against. It is set here and after a
     * request succeeds.
     */
    fun setLikeStates(feedItems: List<FeedPost>) {
        // Items without likeInfo get the baseline not liked with a count of 0.
        likeStates = feedItems.map {
            LikeState(
                feedItemId = it.id,
                isLiked = it.likeInfo?.isLiked ?: false,
                likeCount = it.likeInfo?.count ?: 0
            )
        }
    }

    /**
     * Called only after the debounce. Items missing from the baseline send no request. A state
     * whose isLiked matches the baseline also sends none, as when two taps within the debounce
     * window cancel out.
     */
    fun updateLikeState(state: LikeState) {
        runSafely(
            handleException = {
                // A failed request puts the item back to its baseline like state.
                val oldState = likeStates.find { it.feedItemId == state.feedItemId } ?: state
                onItemLikeStateUpdated(
                    itemId = state.feedItemId,
                    update = { item ->
                        item.copy(
                            like = item.like?.copy(
                                isPositive = oldState.isLiked,
                                count = oldState.likeCount
                            )
                        )
                    }
                )
                false
            }
        ) {
            likeStates.find {
                it.feedItemId == state.feedItemId
            }?.also { oldState ->
                if (state.isLiked != oldState.isLiked) {
                    if (state.isLiked) {
                        feedRepository.react(state.feedItemId, ReactionType.LIKE)
                        findFeedItem(state.feedItemId)?.also { feedItemActions.refresh(it) }
                    } else {
                        feedRepository.unlike(state.feedItemId)
                    }
                    // The baseline moves to the sent state only after the repository call returns,
                    // so a later failure rolls back to the last state the server accepted.
                    likeStates = likeStates.map { if (it.feedItemId == state.feedItemId) state else it }
                }
            }
        }
    }

    /**
     * Uses customerInfo for the current user's guid and name, so it must not run before the init
     * block has set it.
     */
    fun toListItemViewState(item: FeedPost, canSeeComments: Boolean): ListItemViewState {
        return feedItemViewDataMapper.map(
            FeedItemRequest(
                item,
                null,
                null,
                true,
                customerInfo.guid,
                customerInfo.name,
                true,
                canSeeComments,
                false
            )
        )
    }

    fun observeCommentUpdates(feedItems: List<ListItemViewState>) {
        // Only one collection runs at a time; each call replaces the earlier one.
        commentUpdateJob?.cancel()

        commentUpdateJob = viewModelScope.launch {
            feedItemUpdatesDataHolder.updates.filterNotNull().collect { (id, comments) ->
                val listItem = feedItems.find { it.id == id } ?: return@collect
                val commentsInfo = feedCommentViewDataMapper.map(listItem, comments)
                onItemLikeStateUpdated(
                    itemId = id,
                    update = { it.copy(commentsInfo = commentsInfo) }
                )
            }
        }
    }

    fun observeLikeState() {
        viewModelScope.launch {
            // A value is passed on only after 1000 ms with no newer emission on the channel
            // for the same item.
            val pendingLikes = mutableMapOf<Int, Job>()
            likeChannel
                .collect { state ->
                    pendingLikes[state.feedItemId]?.cancel()
                    // Launched as a child of the collecting coroutine, so collection goes on while
                    // the delay runs.
                    pendingLikes[state.feedItemId] = launch {
                        delay(1000)
                        updateLikeState(state)
                    }
                }
        }
    }

    fun acknowledgeItemEvent() {
        viewModelScope.launch {
            _feedState.emit(FeedEvent.Acknowledge)
        }
    }

    private suspend fun updateSharingLoading(
        item: ListItemViewState,
        isLoading: Boolean
    ) {
        // Only items that already have a share state get the new loading flag; items without one
        // keep null.
        val curState = getListState() as? ListViewState.Success ?: return

        val updatedItems = curState.items.toMutableList().apply {
            replaceAll { current ->
                if (current.id == item.id) {
                    current.copy(
                        shareState = if (current.shareState != null) {
                            ListItemViewState.ShareState(isLoading)
                        } else {
                            null
                        }
                    )
                } else {
                    current
                }
            }
        }

        renderListState(curState.copy(items = updatedItems))
    }
}
