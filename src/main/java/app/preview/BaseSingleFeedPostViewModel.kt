/*
 * Drives a screen that shows a single feed post. onInitialized fetches the post by getItemIndex
 * and stores it in feedItem. It then derives buddiesOnly from the poster and the buddy status,
 * seeds the paged resource with that one post and emits Loaded into uiState. Later updates replace
 * only the item inside that Loaded state: emitFeedState takes the first Data entry, and each
 * resume rereads the paged resource. One-off actions reach the screen through the events flow,
 * which the screen resets with acknowledgeEvent.
 */
package app.preview

import account.repository.AccountRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.buddy2.BuddyStatus
import app.feed.updates.FeedItemUpdatesDataHolder
import app.feed.updates.FeedListOperations
import app.feed.list2.BaseFeedViewModel
import app.feed.mapper2.FeedCommentViewDataMapper
import app.feed.mapper2.FeedItemViewDataMapper
import app.feed2.FeedState
import feedpost.FeedPostEvent
import feedpost.FeedPostState
import app.transition.parseHexColor
import buddy.repository.BuddyRepository
import feed.FeedItem
import feed.resource.DefaultFeedPagedResource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import repository.feed.FeedRepository

/**
 * Subclasses supply getItemIndex, which serves as the post id for fetching, lookup and buddy
 * comments, and getFeedItemKey, which is parsed as the page color.
 */
internal abstract class BaseSingleFeedPostViewModel(
    feedRepository: FeedRepository,
    feedPagedResource: DefaultFeedPagedResource,
    accountRepository: AccountRepository,
    buddyRepository: BuddyRepository,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    feedCommentViewDataMapper: FeedCommentViewDataMapper,
    feedItemUpdatesDataHolder: FeedItemUpdatesDataHolder,
    private val operations: FeedListOperations,
) : BaseFeedViewModel(
    feedRepository, accountRepository, buddyRepository,
    feedPagedResource, feedItemViewDataMapper,
    feedCommentViewDataMapper, feedItemUpdatesDataHolder
) {
    /**
     * Assigned only inside onInitialized's coroutine. Reading it earlier through findFeedItemById,
     * loadFeedPage or onCommentsClick throws UninitializedPropertyAccessException.
     */
    private lateinit var feedItem: FeedItem
    /**
     * True when comments may be seen. It is passed as canSeeComments and picks which comments
     * event is sent. It stays false until onInitialized assigns it.
     */
    private var buddiesOnly = false
    private var loadState: FeedState = FeedState.Loading

    abstract fun getItemIndex(): Int
    abstract fun getFeedItemKey(): String

    override fun feedItemActions() = operations

    /**
     * The id is ignored, so every lookup resolves to the one post loaded by onInitialized.
     */
    override fun findFeedItemById(id: Int) = feedItem

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        invalidateData()
    }

    /**
     * The state is recorded even when it is not Data. An empty Data list leaves the UI as it is.
     * While still Loading, nothing is emitted, because only onInitialized creates the Data state.
     */
    override suspend fun emitFeedState(state: FeedState) {
        this.loadState = state
        if (state is FeedState.Data) {
            val firstFeedItem = state.feedItems.firstOrNull()
            firstFeedItem ?: return
            val currentUiState = uiState.value
            if (currentUiState is FeedPostState.Loaded) {
                uiState.emit(currentUiState.copy(item = firstFeedItem))
            }
        }
    }

    override suspend fun loadFeedPage(): FeedState {
        // Built from the stored post with loading cleared, so the page always holds exactly one
        // entry and featured items are always empty.
        val feedItemViewData = toFeedItemViewData(feedItem, canSeeComments = buddiesOnly)
            .copy(isLoading = false)
        return FeedState.Data(
            feedItems = listOf(feedItemViewData),
            featuredFeedItems = emptyList(),
            color = parseHexColor(getFeedItemKey()),
        )
    }

    /**
     * Does nothing until onInitialized has emitted Data. It rereads the paged resource so edits made
     * elsewhere show on resume. If the post is no longer there, the UI is left unchanged.
     */
    private fun invalidateData() {
        val uiState = uiState.value
        if (uiState is FeedPostState.Loaded) {
            runSafely {
                val feedItems = feedPagedResource.readItems()
                // getItemIndex is matched against item ids. For example, with items of ids 7 and 9
                // and an index of 9, the second item is taken.
                val feedItem = feedItems.firstOrNull { it.id == getItemIndex() } ?: return@runSafely
                val feedItemViewData = toFeedItemViewData(feedItem, canSeeComments = buddiesOnly)
                this@BaseSingleFeedPostViewModel.uiState.emit(
                    uiState.copy(item = feedItemViewData)
                )
                // Comment updates are observed again for the refreshed view data.
                observeCommentUpdates(listOf(feedItemViewData))
            }
        }
    }

    override fun onInitialized() {
        runSafely {
            val feedItem = feedRepository.getSingleFeedItem(id = getItemIndex())
            // Assigned before Loaded is emitted, so code that reacts to Loaded can read feedItem.
            this@BaseSingleFeedPostViewModel.feedItem = feedItem.feedItem
            // Own posts, posts without this id and posts of buddies are open
            this@BaseSingleFeedPostViewModel.buddiesOnly =
                feedItem.feedItem.body.postedBy.customerId == currentUserId ||
                        feedItem.feedItem.body.postedBy.customerId == null ||
                        feedItem.buddyStatus == BuddyStatus.BUDDIES
            // The resource is replaced by a list holding only this post, which invalidateData
            // later searches on resume.
            feedPagedResource.items = listOf(feedItem.feedItem)
            uiState.emit(
                FeedPostState.Loaded(
                    toFeedItemViewData(feedItem.feedItem, canSeeComments = buddiesOnly)
                )
            )
        }
    }

    /**
     * The index is not used, and every deletion reports ItemDeleted to the screen.
     */
    override fun onFeedItemDeleted(index: Int) {
        viewModelScope.launch {
            events.emit(FeedPostEvent.ItemDeleted)
        }
    }

    private val uiState = MutableStateFlow<FeedPostState>(FeedPostState.Loading)
    /**
     * A StateFlow drops a value equal to its current one. After handling an event the screen calls
     * acknowledgeEvent to reset to Acknowledged; otherwise an equal event emitted next would not
     * be delivered.
     */
    private val events = MutableStateFlow<FeedPostEvent>(FeedPostEvent.Acknowledged)

    fun getUiState(): StateFlow<FeedPostState> = uiState

    fun getEvents(): StateFlow<FeedPostEvent> = events

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(FeedPostEvent.Acknowledged)
        }
    }

    fun acknowledgeAndDismiss() {
        // Without a Loaded state there is no item to pass on, so nothing happens and the event is
        // not acknowledged.
        val uiState = uiState.value as? FeedPostState.Loaded ?: return
        acknowledgeEvent()
        onPostedByClick(uiState.item)
    }

    fun onCommentsClick() {
        viewModelScope.launch {
            // When true the event carries the screen's index; when false it carries the loaded
            // post's own id.
            if (buddiesOnly) {
                events.emit(FeedPostEvent.CommentsForBuddies(getItemIndex()))
            } else {
                events.emit(FeedPostEvent.CommentsForFeedItem(feedItem.id))
            }
        }
    }

}
