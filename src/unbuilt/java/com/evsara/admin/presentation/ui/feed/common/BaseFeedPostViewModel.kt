/*
 * Abstract ViewModel base for an admin feed-post screen. On create it fetches the facility's post,
 * keeps its id, title and subtitle, and then calls the subclass's onLoaded. Click handlers turn
 * list-item actions into FeedEvent values on one state flow that the UI observes. Follow-up steps
 * (pin, delete) read the current event back from that flow, so they proceed only while the
 * matching request event is the latest value, and they end by resetting the flow to
 * AcknowledgeItem. Featured changes go through the repository chosen by the host's feed type, then
 * update the paged resource, track the change and pass the updated item to the subclass.
 */
package com.evsara.admin.presentation.ui.feed.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import az.requireArg
import bu.PagedResource
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import da0.ShareRequest
import au.FeaturedUpdate
import au.FeedItemDelete
import j10.ListItemViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import lq.HostContextDataHolder
import ou.HostRepository
import po.FeedTracking
import q90.FeedButton
import q90.FeedItem
import q90.FeedSourceType
import ru.FeedType
import tu.IntegrationRepository
import ut.FeedAdminRepository
import ut.FeedRepository
import ut.FeedRepositoryProvider
import vv.FeedItemUiModel
import zq.FeedEvent
import zy.toLongOrNull

/**
 * Subclasses supply pinnability, the per-item loading state, item lookup, item removal and the
 * reaction to updated items.
 */
abstract class BaseFeedPostViewModel internal constructor(
    internal val hostRepository: HostRepository,
    internal val feedRepositoryProvider: FeedRepositoryProvider,
    internal val feedAdminRepository: FeedAdminRepository,
    internal val integrationRepository: IntegrationRepository,
    internal val pagedResource: PagedResource,
    internal val hostContextDataHolder: HostContextDataHolder,
    savedStateHandle: SavedStateHandle
) : BaseSharedViewModel() {

    /**
     * Set in onCreate from the fetched post and null until that succeeds; it is copied into the
     * DeleteFeedItem, Options and PinOption events.
     */
    internal var feedItemId: Long? = null
    internal var title: String? = null
    internal var subtitle: String? = null
    abstract val isPinnable: Boolean
    /**
     * True only for COURSE feeds with more than one featured item: 2 featured gives true, 1 gives
     * false, and any other feed type gives false.
     */
    internal var hasMultipleItems: Boolean = false
    /**
     * The saved-state argument is parsed with toInt, so a non-numeric value throws while the
     * ViewModel is being constructed.
     */
    internal val facilityId = savedStateHandle.requireArg<String>("facilityId").toInt()

    /**
     * Lazy, so the feed type is read from the holder on first use rather than at construction.
     */
    private val feedRepository: FeedRepository by lazy {
        feedRepositoryProvider.get(
            hostContextDataHolder.get().feedType
        )
    }

    /**
     * AcknowledgeItem serves as the idle value. Because a StateFlow conflates equal values,
     * emitting an event equal to the current one does not notify collectors again.
     */
    private val _events = MutableStateFlow<FeedEvent>(FeedEvent.AcknowledgeItem)
    /**
     * Both properties expose the same backing flow: a mutable one for this class and its
     * subclasses, and a read-only one for observers.
     */
    internal val eventFlow: MutableStateFlow<FeedEvent> get() = _events
    internal val events: StateFlow<FeedEvent> get() = _events

    abstract fun onLoaded()

    /**
     * Maps a publisher source id to its fetched post name. It is filled only by
     * getFeedPostPublishedName and lives as long as the ViewModel.
     */
    private val publishedNameCache = mutableMapOf<Int, String>()

    fun onActionClick(viewData: ListItemViewState) {
        viewModelScope.launch {
            // If the item cannot be loaded, nothing is emitted. Only Url actions produce OpenUrl;
            // Deeplink and missing buttons are ignored here.
            val feedItem = loadFeedItem(viewData.id) ?: return@launch
            val action = feedItem.button?.action
            when (action) {
                is FeedButton.Action.Url -> eventFlow.emit(FeedEvent.OpenUrl(action.url))
                else -> {}
            }
        }
    }

    fun onCommentClick(viewData: ListItemViewState) {
        viewModelScope.launch {
            eventFlow.emit(FeedEvent.CommentClick(facilityId, viewData.id))
        }
    }

    /**
     * This only asks the UI to confirm; deleteFeedItem does the actual work and requires this
     * event to still be current.
     */
    fun onDeleteFeedItemClick(viewData: ListItemViewState) {
        viewModelScope.launch {
            eventFlow.emit(
                FeedEvent.DeleteFeedItem(
                    feedItemId = feedItemId,
                    itemToDelete = viewData,
                    isLoading = false
                )
            )
        }
    }

    abstract suspend fun removeFeedItem(viewData: ListItemViewState)
    abstract suspend fun onFeedItemUpdated(feedItem: FeedItem)

    fun onOptionsClick(viewData: ListItemViewState) {
        viewModelScope.launch {
            eventFlow.emit(
                FeedEvent.Options(
                    feedItemId = feedItemId,
                    isGeneric = viewData.kind is ListItemViewState.Kind.Generic,
                    isPinnable = isPinnable,
                    isPinned = viewData.isPinned,
                    item = viewData
                )
            )
        }
    }

    fun onPinOptionClick() {
        // If the latest event is no longer Options, for example after it was acknowledged, the
        // click is ignored.
        val optionEvent = eventFlow.value as? FeedEvent.Options ?: return
        viewModelScope.launch {
            val item = optionEvent.item
            // For an unpinned item with nothing featured yet, the item is featured directly. If
            // another item is already featured, a PinOption event asks the UI to confirm, and
            // pinFeedItemToFeatured consumes it later.
            if (item.isPinned.not()) {
                if (feedItemOrNull() == null) {
                    updateFeaturedFeedItem(item.id, true)
                    acknowledgeItemEvent()
                } else {
                    eventFlow.emit(
                        FeedEvent.PinOption(
                            feedItemId = feedItemId,
                            item = item,
                            isLoading = false
                        )
                    )
                }
            } else {
                // A pinned item is simply unfeatured, and the event is reset.
                updateFeaturedFeedItem(item.id, false)
                acknowledgeItemEvent()
            }
        }
    }

    fun onShareClick(viewData: ListItemViewState) {
        // The error path clears the loading flag so the item does not stay in its loading state
        // after a failure.
        runSafely(
            onError = {
                updateLoadingState(viewData, false)
                false
            }
        ) {
            updateLoadingState(viewData, true)
            // Only the first tag of a Generic item is sent; Score items and items with no tags
            // send null.
            val tags = (viewData.kind as? ListItemViewState.Kind.Generic)?.tags?.firstOrNull()
            val shareRequest = ShareRequest(
                id = viewData.id,
                authorName = viewData.header.meta.name,
                techStackCategory = tags,
                contentTitle = viewData.header.title,
            )
            val message = integrationRepository.shareFeedItem(
                facilityId = facilityId,
                feedType = hostContextDataHolder.get().feedType,
                shareRequest = shareRequest
            )
            eventFlow.emit(FeedEvent.Share(message))
            updateLoadingState(viewData, false)
        }
    }

    abstract suspend fun updateLoadingState(viewData: ListItemViewState, isLoading: Boolean)

    internal fun feedItemOrNull(): FeedItem? {
        // The first loaded item is treated as the currently featured one, and an empty resource
        // means nothing is featured.
        return pagedResource.items().firstOrNull()
    }

    internal fun pinFeedItemToFeatured() {
        // This runs only while a PinOption confirmation is the latest event.
        val optionEvent = eventFlow.value as? FeedEvent.PinOption ?: return
        runSafely(
            block = {
                // set features
                eventFlow.emit(optionEvent.copy(isLoading = true))
                val previousItem = feedItemOrNull()
                if (previousItem != null) {
                    // The previous item is unfeatured before the new one is featured. For example,
                    // with A featured, pinning B first removes A from the paged resource and then
                    // sets B as featured.
                    updateFeaturedFeedItem(previousItem.id, false)
                }
                updateFeaturedFeedItem(optionEvent.item.id, true)
                acknowledgeItemEvent()
            }
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely(
            block = {
                val feedPost = hostRepository.fetchFeedPost(
                    facilityId = facilityId,
                    feedType = hostContextDataHolder.get().feedType,
                    isCardsView = false
                )
                hasMultipleItems = if (hostContextDataHolder.get().feedType == FeedType.COURSE) {
                    // Featured items are counted only for COURSE feeds.
                    feedAdminRepository.getFeaturedItems(facilityId).size > 1
                } else false
                feedItemId = feedPost.feedItemId.toLongOrNull()
                title = feedPost.name
                subtitle = feedPost.subtitle
                onLoaded()
            }
        )
    }

    internal fun acknowledgeItemEvent() {
        viewModelScope.launch {
            eventFlow.emit(FeedEvent.AcknowledgeItem)
        }
    }

    /**
     * Steps run in this order: repository call, paged resource update, tracking, then the subclass
     * callback. If the repository throws, none of the later steps run.
     */
    suspend fun updateFeaturedFeedItem(itemId: Int, isFeatured: Boolean) {
        val result = feedRepository.updateFeaturedItem(
            featuredUpdate = FeaturedUpdate(
                facilityId = facilityId,
                postId = itemId,
                isFeatured = isFeatured
            )
        )
        if (isFeatured) {
            pagedResource.setFeaturedItem(result)
        } else {
            // When unfeaturing, the item is removed from the paged resource by the id the server
            // returns.
            pagedResource.removeItem(result.id)
        }
        trackEvent(FeedTracking.Event.Featured(isFeatured))
        onFeedItemUpdated(result)
    }

    /**
     * Builds the tracking model for an item. A missing button yields action type NONE, the title
     * "No Button" and the value "no_button".
     */
    internal fun buildUiModel(viewData: ListItemViewState, feedItem: FeedItem): FeedItemUiModel {
        val itemId = viewData.id
        val hasTag = when (val kind = viewData.kind) {
            is ListItemViewState.Kind.Generic -> kind.tags.isNotEmpty()
            is ListItemViewState.Kind.Score -> false
        }
        val uiModelKind = when (viewData.kind) {
            is ListItemViewState.Kind.Generic -> FeedTracking.Event.Kind.GENERIC
            is ListItemViewState.Kind.Score -> FeedTracking.Event.Kind.SCORE
        }
        val actionType = when (feedItem.button?.action) {
            is FeedButton.Action.Url -> FeedTracking.Event.ActionType.URL
            is FeedButton.Action.Deeplink -> FeedTracking.Event.ActionType.DEEPLINK
            else -> FeedTracking.Event.ActionType.NONE
        }
        val actionTitle = feedItem.button?.title ?: "No Button"
        val actionValue = when (val action = feedItem.button?.action) {
            is FeedButton.Action.Url -> action.url
            is FeedButton.Action.Deeplink -> action.deeplink
            else -> "no_button"
        }
        val title = feedItem.content.title
        return FeedTracking.Event.build(
            id = itemId,
            hasTag = hasTag,
            kind = uiModelKind,
            actionType = actionType,
            actionTitle = actionTitle,
            actionValue = actionValue,
            title = title
        )
    }

    abstract suspend fun loadFeedItem(id: Int): FeedItem?

    fun deleteFeedItem(viewData: ListItemViewState) {
        // This runs only while a DeleteFeedItem request is the latest event. The post to delete
        // comes from viewData, not from the event's itemToDelete.
        val optionEvent = eventFlow.value as? FeedEvent.DeleteFeedItem ?: return
        runSafely(
            block = {
                //call delete
                eventFlow.emit(optionEvent.copy(isLoading = true))
                feedRepository.deleteFeedItem(
                    feedItemDelete = FeedItemDelete(
                        facilityId = facilityId,
                        postId = viewData.id
                    )
                )
                removeFeedItem(viewData)
                val feedItem = loadFeedItem(viewData.id)
                if (feedItem != null) {
                    // Tracking happens only when loadFeedItem still returns an item for this id
                    // after removeFeedItem.
                    trackEvent(FeedTracking.Event.ItemUpdated(buildUiModel(viewData, feedItem)))
                }
                acknowledgeItemEvent()
            }
        )
    }

    suspend fun getFeedPostPublishedName(item: FeedItem): String? {
        // Maps the publisher's source type to a feed type. A missing or unmapped type returns this
        // screen's own title without any fetch.
        val type = when (item.content.publisher.source?.type) {
            FeedSourceType.FACILITY -> FeedType.COURSE
            FeedSourceType.AGGREGATOR -> FeedType.AGGREGATOR
            FeedSourceType.GENERIC_FEED -> FeedType.FEED
            else -> return title
        }
        val feedSource = item.content.publisher.source ?: return null
        val key = feedSource.id
        // A cache hit skips the fetch, so two items from source 7 trigger one request. The source
        // id is passed as the facilityId for that fetch.
        return publishedNameCache[key] ?: run {
            val publishedFeedPost = hostRepository.fetchFeedPost(
                facilityId = feedSource.id,
                feedType = type,
                isCardsView = false
            )
            val name = publishedFeedPost.name
            publishedNameCache[key] = name
            name
        }

    }
}
