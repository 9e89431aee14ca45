/*
 * Base view model for a feed list. Subclasses supply the page (loadFeedPage, emitFeedState), item
 * lookup and the item actions; this class turns clicks into one-shot FeedEvent values on feedState
 * and into edits of the loaded page. Most handlers find the domain FeedItem by view id, call a
 * repository or the item actions, then rewrite the current FeedState.Data through loadFeedPage and
 * emitFeedState, a read-modify-write on the subclass's page. Like changes go through
 * likeStateEvents, a one-second debounce per item and updateLikeState, which compares them with
 * likeStates. Comment updates arrive through observeCommentUpdates.
 */
package app.feed.list2

import account.repository.AccountRepository
import androidx.lifecycle.viewModelScope
import app.customer.CustomerInfo
import app.feed.mapper2.FeedCommentViewDataMapper
import app.feed.mapper2.FeedItemViewDataMapper
import app.feed.mapper2.FeedItemWrapper
import app.feed.updates.FeedItemUpdatesDataHolder
import app.feed.updates.FeedListOperations
import app.feed2.FeedEvent
import app.feed2.FeedItemViewData
import app.feed2.FeedState
import app.share.ShareData
import kotlinx.coroutines.flow.first
import buddy.repository.BuddyRepository
import feed.EntityType
import feed.FeedItem
import feed.NavigationAction
import feed.ReactionType
import feed.resource.BaseFeedPagedResource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import repository.feed.FeedRepository
import viewmodel.BaseSharedViewModel
import feed3.FeedItemUpdate
import kotlinx.coroutines.flow.FlowCollector

abstract class BaseFeedViewModel constructor(
    val feedRepository: FeedRepository,
    val accountRepository: AccountRepository,
    private val buddyRepository: BuddyRepository,
    val feedPagedResource: BaseFeedPagedResource<*>,
    private val feedItemViewDataMapper: FeedItemViewDataMapper,
    private val feedCommentViewDataMapper: FeedCommentViewDataMapper,
    private val feedItemUpdatesDataHolder: FeedItemUpdatesDataHolder,
) : BaseSharedViewModel() {

    /**
     * Set only inside the init block; toFeedItemViewData reads it, so calling that before the
     * assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var customerInfo: CustomerInfo

    /**
     * Holds the current one-shot event for the screen; Idle means nothing is pending.
     */
    private val _feedState = MutableStateFlow<FeedEvent>(FeedEvent.Idle)
    val feedState: StateFlow<FeedEvent>
        get() = _feedState

    /**
     * Empty until init reads the account; a null user id is stored as "", so ownership checks in
     * onOptionsClick fail for a null author.
     */
    var currentUserId: String = ""

    var customerGuid: String = ""

    abstract fun feedItemActions(): FeedListOperations

    abstract suspend fun loadFeedPage(): FeedState

    open fun onFeedItemDeleted(
        @Suppress("UNUSED_PARAMETER") feedItemId: Int,
    ) {
    }

    open fun onPostHidden(
        @Suppress("UNUSED_PARAMETER") feedItemId: Int,
    ) {
    }

    abstract suspend fun emitFeedState(@Suppress("UNUSED_PARAMETER") feedState: FeedState)

    abstract fun findFeedItemById(@Suppress("UNUSED_PARAMETER") feedItemId: Int): FeedItem?

    abstract fun onInitialized()

    /**
     * The flow has no replay and no buffer, so emit suspends until the collector started
     * in init takes the value.
     */
    private val likeStateEvents = MutableSharedFlow<LikeState>()

    /**
     * Like state per item as last confirmed with the server; updateLikeState changes an entry only
     * after the like or unlike call returns.
     */
    private var likeStates: List<LikeState> = listOf()

    /**
     * Pending debounce job per feed item id, so a new event for an item cancels only that item's
     * earlier job.
     */
    private val likeStateJobs = mutableMapOf<Int, Job>()

    /**
     * Only one comment-update collector runs at a time; observeCommentUpdates cancels the previous
     * one.
     */
    private var commentUpdatesJob: Job? = null

    init {
        // The steps run in order: user id, customer info, customer guid, then the subclass hook,
        // so onInitialized sees these values already set.
        runSafely {
            currentUserId = accountRepository.getUserId().orEmpty()
            customerInfo = accountRepository.getCustomerInfo(false)
            customerGuid = feedItemActions().loadCustomerGuid()
            onInitialized()
        }
        observeLikeState()
    }

    /**
     * Replaces the whole list rather than merging; items with no reactions count as not liked with
     * zero likes.
     */
    fun updateLikeStates(feedItems: List<FeedItem>) {
        likeStates = feedItems.map { feedItem ->
            LikeState(
                feedItemId = feedItem.id,
                isLiked = feedItem.reactions?.isLiked ?: false,
                likeCount = feedItem.reactions?.likeCount ?: 0,
            )
        }
    }

    /**
     * MutableStateFlow drops a value equal to the current one, so resetting to Idle lets an
     * identical later event, such as a second ReportSuccess, be observed again.
     */
    fun acknowledgeItemEvent() {
        viewModelScope.launch {
            _feedState.emit(FeedEvent.Idle)
        }
    }

    /**
     * Author fields are left null and sharing and options are always on; only canSeeComments
     * varies per call.
     */
    fun toFeedItemViewData(item: FeedItem, canSeeComments: Boolean): FeedItemViewData =
        feedItemViewDataMapper.map(
            FeedItemWrapper(
                feedItem = item,
                publisher = null,
                postedBy = null,
                hasOptions = true,
                customerId = customerInfo.guid,
                customerProfilePictureUrl = customerInfo.profilePictureUrl,
                isSharingEnabled = true,
                canSeeComments = canSeeComments,
                displayPostedOnFeeds = false
            )
        )

    fun observeCommentUpdates(
        feedItems: List<FeedItemViewData>,
    ) {
        commentUpdatesJob?.cancel()
        commentUpdatesJob = viewModelScope.launch {
            // The collector keeps the feedItems list passed here and rebuilds every update from
            // that list, keeping only the other fields of the current page.
            feedItemUpdatesDataHolder.updates.collect(CommentUpdateCollector(this@BaseFeedViewModel, feedItems))
        }
    }

    // Like changes are debounced before they are synced with the server
    fun observeLikeState() {
        viewModelScope.launch {
            // Each item is debounced on its own for one second; a quick like, unlike, like on one
            // item yields a single call, while events for other items are kept.
            likeStateEvents
                .collect { state ->
                    likeStateJobs[state.feedItemId]?.cancel()
                    // The job is launched in the collector's scope, so it runs beside collection
                    // and the next event can cancel it during the one-second wait.
                    likeStateJobs[state.feedItemId] = launch {
                        delay(1000L)
                        updateLikeState(state)
                    }
                }
        }
    }

    fun onFeedItemClick(data: FeedItemViewData) {
        // Clicks on items unknown to the subclass, or with no action, do nothing and are not
        // tracked.
        val domainFeedItem = findFeedItemById(data.id) ?: return
        domainFeedItem.action?.let { navigationAction ->
            viewModelScope.launch {
                performActionItemClick(domainFeedItem, navigationAction)
            }
            // Tracking runs right after the launch, without waiting for the navigation or URL
            // event.
            feedItemActions().trackClick(data, domainFeedItem)
        }
    }

    fun onOptionsClick(data: FeedItemViewData) {
        val domainFeedItem = findFeedItemById(data.id) ?: return
        viewModelScope.launch {
            _feedState.emit(
                FeedEvent.Options(
                    feedItem = data,
                    canModify = domainFeedItem.body.postedBy.customerId == currentUserId
                            && domainFeedItem.details is FeedItem.Details.Generic,
                    canBlock = domainFeedItem.body.postedBy.customerId.let { it != null && it != currentUserId },
                )
            )
        }
    }

    fun onDeleteFeedItemClick(data: FeedItemViewData) {
        // Tracking needs the domain item, but the confirmation event is emitted even when it is
        // not found.
        findFeedItemById(data.id)?.let {
            feedItemActions().trackDeleteClick(data, it)
        }
        viewModelScope.launch {
            _feedState.emit(
                FeedEvent.DeleteConfirmation(feedItem = data, isLoading = false)
            )
        }
    }

    fun onOriginalPostClick(item: FeedItemViewData) {
        // Items without reactions are ignored; otherwise only the pending event is cleared.
        item.reactions ?: return
        viewModelScope.launch {
            _feedState.emit(FeedEvent.Idle)
        }
    }

    fun onPostedByClick(data: FeedItemViewData) {
        val feedItem = findFeedItemById(data.id) ?: return
        viewModelScope.launch {
            // A customer author wins; emit returns Unit, so the course branch runs only when
            // customerId is null. With neither an author id nor an entity, nothing is emitted.
            feedItem.body.postedBy.customerId?.let { customerGuid ->
                _feedState.emit(
                    FeedEvent.BuddyDetails(
                        guid = customerGuid,
                        isFromGenericFeed = feedItem.body.postedBy.entity?.type == EntityType.GENERIC,
                    ),
                )
            } ?: feedItem.body.postedBy.entity?.let { entity ->
                _feedState.emit(FeedEvent.CourseDetails(id = entity.id, type = entity.type))
            }
        }
    }

    fun onHidePostClick(feedItem: FeedItemViewData) {
        val domainFeedItem = findFeedItemById(feedItem.id) ?: return
        feedItemActions().trackHideClick(feedItem, domainFeedItem)
        // Clears the options event first, before the block work starts.
        acknowledgeItemEvent()
        // Any failure, including an author who cannot be found, only clears the item's loading
        // flag; on success the flag is not cleared because hideFeedItem removes the item.
        runSafely(
            errorHandled = {
                setFeedItemLoading(feedItem.id, false)
                false
            },
            block = {
                setFeedItemLoading(feedItem.id, true)
                val buddyGuid = domainFeedItem.body.postedBy.customerId
                val buddy = buddyRepository.getBuddies(
                    forceRefresh = false
                ).firstOrNull { it.guid == buddyGuid }
                    ?: buddyRepository.observeRequests().first().firstOrNull { it.guid == buddyGuid }
                    ?: throw IllegalStateException("Unable to find id of feed post author with guid: $buddyGuid")
                buddyRepository.blockBuddy(buddy.id)
                hideFeedItem(feedItemId = feedItem.id)
                _feedState.emit(FeedEvent.HideSuccess(buddy.fullName))
                onPostHidden(feedItem.id)
            }
        )
    }

    fun onReportFeedItemClick(feedItem: FeedItemViewData) {
        val domainFeedItem = findFeedItemById(feedItem.id)
        domainFeedItem?.let {
            feedItemActions().trackReport(
                feedItem = feedItem,
                domainFeedItem = it
            )
        }
        // Clears the options event before reporting; errorHandled clears it again together with
        // the loading flag.
        acknowledgeItemEvent()
        runSafely(
            errorHandled = {
                setFeedItemLoading(feedItem.id, false)
                acknowledgeItemEvent()
                false
            },
            block = {
                setFeedItemLoading(feedItem.id, true)
                feedRepository.reportFeed(feedItemId = feedItem.id)
                setFeedItemLoading(feedItem.id, false)
                _feedState.emit(FeedEvent.ReportSuccess)
            }
        )
    }

    /**
     * Works only while a DeleteConfirmation is current; in any other state the call does nothing.
     */
    fun deleteFeedItem(data: FeedItemViewData) {
        (feedState.value as? FeedEvent.DeleteConfirmation)?.let {
            runSafely(
                errorHandled = {
                    acknowledgeItemEvent()
                    false
                },
                block = {
                    _feedState.emit(it.copy(isLoading = true))
                    feedRepository.deleteFeed(feedItemId = data.id)
                    hideFeedItem(feedItemId = data.id)
                    acknowledgeItemEvent()
                    onFeedItemDeleted(data.id)
                    findFeedItemById(feedItemId = data.id)?.let {
                        // Tracking runs only if findFeedItemById still finds the item after it was
                        // removed from the page and the paged resource.
                        feedItemActions().trackDelete(
                            viewData = data,
                            domainFeedItem = it
                        )
                    }
                }
            )
        }
    }

    /**
     * Removing the last item turns the page into Empty(null). The paged resource is updated even
     * when the page is not Data.
     */
    private suspend fun hideFeedItem(feedItemId: Int) {
        val feedPage = loadFeedPage()
        if (feedPage is FeedState.Data) {
            val newFeedItems = feedPage.feedItems.filter {
                it.id != feedItemId
            }
            emitFeedState(
                when {
                    newFeedItems.isEmpty() -> FeedState.Empty(null)
                    else -> feedPage.copy(feedItems = newFeedItems)
                }
            )
        }
        // Runs after the page emission, so the shown list changes before the paged source drops
        // the item.
        feedPagedResource.removeItem(feedItemId)
    }

    fun onShareClick(item: FeedItemViewData) {
        runSafely(
            errorHandled = {
                updateSharingLoading(item, false)
                false
            },
            block = {
                updateSharingLoading(item, true)
                val sharedLink = feedItemActions().share(
                    ShareData(
                        itemId = item.id,
                        title = item.body.postedBy.name,
                        picture = (item.details as? FeedItemViewData.FeedItemDetails.Generic)
                            ?.pictures
                            ?.firstOrNull(),
                        description = item.body.text
                    )
                )
                _feedState.emit(FeedEvent.SharePost(url = sharedLink))
                updateSharingLoading(item, false)
            }
        )
    }

    /**
     * map keeps the list size, so the Empty branch is taken only when the page already had no
     * items.
     */
    private suspend fun setFeedItemLoading(itemId: Int, isLoading: Boolean) {
        val feedPage = loadFeedPage()
        if (feedPage !is FeedState.Data) return
        val newFeedItems = feedPage.feedItems.map { feedItem ->
            if (feedItem.id != itemId) return@map feedItem
            feedItem.copy(isLoading = isLoading)
        }
        emitFeedState(
            when {
                newFeedItems.isEmpty() -> FeedState.Empty(null)
                else -> feedPage.copy(feedItems = newFeedItems)
            }
        )
    }

    private suspend fun updateSharingLoading(viewData: FeedItemViewData, isLoading: Boolean) {
        val feedPage = loadFeedPage()
        if (feedPage !is FeedState.Data) return
        emitFeedState(
            feedPage.copy(
                feedItems = feedPage.feedItems.map { feedItem: FeedItemViewData ->
                    if (feedItem.id != viewData.id) return@map feedItem
                    // An item whose sharing is null stays null; only items that already have
                    // sharing get the new loading flag.
                    feedItem.copy(sharing = feedItem.sharing?.let { sharing: FeedItemViewData.Sharing ->
                        FeedItemViewData.Sharing(isLoading = isLoading)
                    })
                }
            )
        )
    }

    /**
     * Runs after the debounce. Example: stored isLiked=false, and like then unlike within a second
     * leaves only the unlike event, which equals the stored state, so no call is made.
     */
    private fun updateLikeState(likeState: LikeState) {
        runSafely(
            errorHandled = {
                onItemLikeStateUpdated(likeState.feedItemId, LikeStateUpdate(this@BaseFeedViewModel, likeState))
                false
            },
            block = {
                val likeSateLocal = likeStates
                    .firstOrNull { like -> like.feedItemId == likeState.feedItemId }
                    ?: return@runSafely
                if (likeState.isLiked == likeSateLocal.isLiked) return@runSafely
                if (!likeState.isLiked) {
                    feedRepository.unlike(feedItemId = likeState.feedItemId)
                    // Stored state moves only after the unlike call returns; a throw skips this
                    // line.
                    likeStates = likeStates.map { state -> if (state.feedItemId == likeState.feedItemId) likeState else state }
                    return@runSafely
                }
                feedRepository.like(feedItemId = likeState.feedItemId, reactionType = ReactionType.LIKE)
                likeStates = likeStates.map { state -> if (state.feedItemId == likeState.feedItemId) likeState else state }
                findFeedItemById(likeState.feedItemId)?.let { feedItem: FeedItem ->
                    feedItemActions().refreshLike(feedItem)
                }
            }
        )
    }

    /**
     * Only the item with the matching id is passed to onItemUpdated; the page is left alone unless
     * it is Data.
     */
    private suspend fun onItemLikeStateUpdated(
        feedItemId: Int,
        onItemUpdated: (FeedItemViewData) -> FeedItemViewData,
    ) {
        val feedState = loadFeedPage()
        if (feedState !is FeedState.Data) return
        emitFeedState(
            feedState.copy(
                feedItems = feedState.feedItems.map { feedItem ->
                    if (feedItem.id != feedItemId) return@map feedItem
                    onItemUpdated(feedItem)
                }
            )
        )
    }

    data class LikeState(
        val feedItemId: Int,
        val isLiked: Boolean,
        val likeCount: Int,
    )


    // Toggles the like locally, then publishes the new like state.
    private suspend fun performLikeClickAction(reactions: FeedItemViewData.Reactions,
        feedItem: FeedItemViewData
    ) {
        val isLiked = !reactions.isLiked
        /**
         * Example: likeCount 5 and not liked gives isLiked true and count 6; unliking from 5 gives
         * 4.
         */
        val likeCount = if (isLiked) reactions.likeCount + 1 else reactions.likeCount - 1
        /**
         * The view changes at once; the server call follows only after the debounce.
         */
        onItemLikeStateUpdated(feedItem.id) {
            it.copy(
                reactions = FeedItemViewData.Reactions(
                    isLiked = isLiked,
                    likeCount = likeCount
                )
            )
        }
        likeStateEvents.emit(LikeState(feedItem.id, isLiked, likeCount))
    }

    // Links are opened as an event, navigation targets are handed to the item actions.
    private suspend fun performActionItemClick(item: FeedItem, data: NavigationAction) {
        when (val type: NavigationAction.ActionTarget = data.type) {
            is NavigationAction.ActionTarget.Link ->
                _feedState.emit(FeedEvent.OpenUrl(type.url))

            is NavigationAction.ActionTarget.Navigation ->
                feedItemActions().performAction(item, type.deepLinkPath)
        }
    }

    // Replaces an item's reactions with the stored like state for that item, if any.
    private class LikeStateUpdate(
        private val viewModel: BaseFeedViewModel,
        private val likeState: LikeState
    ) : (FeedItemViewData) -> FeedItemViewData {
        override fun invoke(vData: FeedItemViewData): FeedItemViewData {
            val predicate: (LikeState) -> Boolean = { state -> state.feedItemId == likeState.feedItemId }
            // Items without a stored like state keep their current view data.
            val matched: LikeState = viewModel.likeStates.firstOrNull(predicate) ?: return vData
            val prevReactions: FeedItemViewData.Reactions? = vData.reactions
            // An item without reactions does not gain them here.
            val reactions = if (prevReactions != null) {
                FeedItemViewData.Reactions(matched.isLiked, matched.likeCount)
            } else {
                null
            }
            return vData.copy(reactions = reactions)
        }
    }

    private class CommentStateCollector internal constructor(
        private val viewModel: BaseFeedViewModel
    ) : FlowCollector<LikeState> {
        suspend override fun emit(value: LikeState) {
            // Passes each received like state straight to updateLikeState, without the debounce.
            viewModel.updateLikeState(value)
        }
    }

    // Applies comment updates to the loaded feed items and re-emits the feed state.
    private class CommentUpdateCollector internal constructor(
        private val viewModel: BaseFeedViewModel,
        private val items: List<FeedItemViewData>
    ) : FlowCollector<FeedItemUpdate> {

        companion object {
            private fun applyUpdate(
                update: FeedItemUpdate,
                itemViewData: FeedItemViewData,
                viewModel: BaseFeedViewModel
            ): FeedItemViewData {
                // Only the item with the update's id and a non-null comment block changes.
                if (itemViewData.id != update.feedItemId) return itemViewData
                val comments = itemViewData.comments ?: return itemViewData
                val commentViewData = viewModel.feedCommentViewDataMapper.map(update.lastComment)
                // The shown comments become just the last comment, and the count adds the
                // increment: total 4 with increment 1 gives 5.
                return itemViewData.copy(
                    comments = comments.copy(
                        comments = listOf(commentViewData),
                        totalCommentCount = comments.totalCommentCount + update.commentIncrement
                    )
                )
            }
        }

        suspend override fun emit(value: FeedItemUpdate) {
            val feedState: FeedState = viewModel.loadFeedPage()
            // Nothing is emitted unless the current page is Data.
            val data = feedState as? FeedState.Data ?: return
            val mutableList = items.toMutableList()
            mutableList.replaceAll { applyUpdate(value, it, viewModel) }
            viewModel.emitFeedState(data.copy(feedItems = mutableList))
        }
    }
}
