/*
 * Holds the shared logic for a single feed post screen: click handlers turn user actions into
 * FeedAction values on one state flow, which the UI observes. Confirmation flows are two-step: a
 * handler emits an Options, PinConfirmation or DeleteConfirmation state, and the follow-up method
 * acts only while that state is still current, then resets to Dismiss through
 * acknowledgeItemEvent. Pin changes go through updateFeaturedFeedItem, which writes to the
 * repository, patches the paged resource, tracks analytics and asks the subclass to refresh.
 * Subclasses supply item lookup, removal, reload and pin permission.
 */
package app.feed.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import feed.analytics.FeedActions.FeedPostAction
import app.feed.request.DeleteFeedItemRequest
import app.feed.request.UpdateFeaturedFeedItemRequest
import app.feed2.FeedItemViewData
import app.info.InfoService
import app.transition.parseHexColor
import app.variant.FeedAction
import share.SharePostRequest
import feed.EntityType
import feed.FeedItem
import feed.NavigationAction
import feed.repository.FeedAdminRepository
import feed.repository.FeedRepositoryProvider
import integration.repository.IntegrationRepository
import paging.PagedResource
import host.HostType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import hostcontext.HostContextDataHolder
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

/**
 * Subclasses must implement the abstract hooks; onDataLoaded runs only after onCreate has filled
 * the host fields.
 */
abstract class BaseFeedPostViewModel(
    private val hostRepository: InfoService,
    private val feedRepositoryProvider: FeedRepositoryProvider,
    private val feedAdminRepository: FeedAdminRepository,
    private val integrationRepository: IntegrationRepository,
    private val pagedResource: PagedResource,
    private val hostContextDataHolder: HostContextDataHolder,
    savedStateHandle: SavedStateHandle,
) : BaseSharedViewModel() {

    /**
     * The first paged item decides pinning: while it is non-null, pinning needs confirmation and
     * that item is unfeatured first.
     */
    private val feedItem: FeedItem?
        get() = pagedResource.items().firstOrNull()

    /**
     * Resolved once, on first use, from the host context type at that moment; later context
     * changes do not swap the repository.
     */
    private val feedRepository by lazy { feedRepositoryProvider.get(hostContextDataHolder.getHostContext().type) }
    /**
     * Starts as Dismiss, which is also the state every completed pin or delete returns to.
     */
    private val _feedState = MutableStateFlow<FeedAction>(FeedAction.Dismiss)
    protected val mutableFeedState: MutableStateFlow<FeedAction> get() = _feedState
    val feedState: StateFlow<FeedAction> get() = _feedState
    /**
     * Read at construction; a non-numeric saved value makes toInt throw and the view model fails
     * to build.
     */
    val facilityId = savedStateHandle.requireSavedValue<String>("facilityId").toInt()
    var feedId: Long? = null
    var slug: String? = null
    var hasMultipleHosts: Boolean = false
    var title: String? = null
    /**
     * Keyed by entity id only, so two entity types sharing an id share one cached name.
     */
    private val pageNameCache = mutableMapOf<Int, String>()

    abstract fun onDataLoaded()

    fun onActionClick(item: FeedItemViewData) {
        viewModelScope.launch {
            // A missing item or a missing action gives null here and falls into the no-op branch.
            val target = fetchFeedItem(item.id)?.action?.type

            when (target) {
                is NavigationAction.ActionTarget.Link -> {
                    // Only link targets open a URL; navigation targets are ignored by this
                    // handler.
                    mutableFeedState.emit(FeedAction.OpenUrl(target.url))
                }
                else -> Unit
            }
        }
    }

    fun onCommentClick(item: FeedItemViewData) {
        viewModelScope.launch {
            mutableFeedState.emit(FeedAction.Comments(facilityId, item.id))
        }
    }

    fun onDeleteFeedItemClick(item: FeedItemViewData) {
        viewModelScope.launch {
            mutableFeedState.emit(FeedAction.DeleteConfirmation(feedId, item, false))
        }
    }

    protected abstract suspend fun removeFeedItem(item: FeedItemViewData)

    protected abstract suspend fun refreshFeedItem(feedItem: FeedItem)

    protected abstract fun canPin(): Boolean

    protected abstract suspend fun fetchFeedItem(itemId: Int): FeedItem?

    protected abstract suspend fun reloadFeedItem(viewData: FeedItemViewData, reloadSourceImage: Boolean)

    fun onOptionsClick(item: FeedItemViewData) {
        viewModelScope.launch {
            // Editing is offered only for Generic posts, never for Score posts.
            val isEdit = item.details is FeedItemViewData.FeedItemDetails.Generic
            mutableFeedState.emit(
                FeedAction.Options(feedId, isEdit, canPin(), item.isFeatured, item)
            )
        }
    }

    /**
     * Does nothing unless the options sheet is the current state; item below is the one carried by
     * that Options value.
     */
    fun onPinOptionClick() {
        (feedState.value as? FeedAction.Options)?.run {
            viewModelScope.launch {
                // Unpinning never asks for confirmation; pinning asks only when the paged resource
                // already holds an item.
                if (!item.isFeatured) {
                    if (feedItem == null) {
                        updateFeaturedFeedItem(item.id, true)
                        acknowledgeItemEvent()
                    } else {
                        // Qualified so it reads the view model's feedId rather than a same-named
                        // member of the Options receiver.
                        mutableFeedState.emit(FeedAction.PinConfirmation(this@BaseFeedPostViewModel.feedId, item, false))
                    }
                } else {
                    updateFeaturedFeedItem(item.id, false)
                    acknowledgeItemEvent()
                }
            }
        }
    }

    fun onShareClick(item: FeedItemViewData) {
        // On failure the item is reloaded without the source image, leaving it as a successful
        // share would, and false is handed back to runSafely.
        runSafely(
            errorHandled = {
                reloadFeedItem(item, false)
                false
            }
        ) {
            // The item is reloaded with reloadSourceImage true before the share request and with
            // false once the URL has been emitted.
            reloadFeedItem(item, true)
            val request = SharePostRequest(
                item.id,
                item.body.postedBy.name,
                (item.details as? FeedItemViewData.FeedItemDetails.Generic)?.pictures?.firstOrNull(),
                item.body.text
            )
            val url = integrationRepository.sharePost(
                facilityId,
                hostContextDataHolder.getHostContext().type,
                request
            )
            mutableFeedState.emit(FeedAction.SharePost(url))
            reloadFeedItem(item, false)
        }
    }

    /**
     * Acts only while a pin confirmation is showing; the confirmation's item is the post being
     * pinned.
     */
    fun pinFeedItemToFeatured() {
        (feedState.value as? FeedAction.PinConfirmation)?.run {
            runSafely {
                // Re-emits the same confirmation with isLoading set, so the dialog stays open
                // while the calls run.
                mutableFeedState.emit(copy(isLoading = true))
                // The current first item is unfeatured before the new one is featured, so the two
                // calls run in sequence.
                feedItem?.run { updateFeaturedFeedItem(id, false) }
                updateFeaturedFeedItem(item.id, true)
                acknowledgeItemEvent()
            }
        }
    }

    private suspend fun updateFeaturedFeedItem(itemId: Int, isFeatured: Boolean) {
        val feedItem = feedRepository.updateFeaturedFeedItem(
            UpdateFeaturedFeedItemRequest(
                facilityId,
                itemId,
                isFeatured
            )
        )
        // Featuring stores the full returned item, while unfeaturing refreshes the paged entry by
        // id only.
        if (isFeatured) {
            pagedResource.updateItem(feedItem)
        } else {
            pagedResource.updateItemById(feedItem.id)
        }
        trackEvent(FeedPostAction.PinFeatured(isFeatured))
        refreshFeedItem(feedItem)
    }

    /**
     * Example: a Generic post with two pictures and a Link action gives hasMedia true, GENERIC,
     * URL, the action name and its url; with no action it gives NONE, "No Button" and "no_button".
     */
    protected fun createAnalyticsEvent(viewData: FeedItemViewData, feedItem: FeedItem) =
        FeedPostAction.buildProperties(
            itemId = viewData.id,
            hasMedia = when (val details = viewData.details) {
                is FeedItemViewData.FeedItemDetails.Generic -> details.pictures.isNotEmpty()
                is FeedItemViewData.FeedItemDetails.Score -> false
            },
            feedPostType = when (viewData.details) {
                is FeedItemViewData.FeedItemDetails.Generic -> FeedPostAction.PostType.GENERIC
                is FeedItemViewData.FeedItemDetails.Score -> FeedPostAction.PostType.SCORE
            },
            buttonNavigationType = when (feedItem.action?.type) {
                is NavigationAction.ActionTarget.Navigation -> FeedPostAction.ActionType.DEEPLINK
                is NavigationAction.ActionTarget.Link -> FeedPostAction.ActionType.URL
                else -> FeedPostAction.ActionType.NONE
            },
            buttonName = feedItem.action?.name ?: "No Button",
            buttonActionURL = when (val target = feedItem.action?.type) {
                is NavigationAction.ActionTarget.Navigation -> target.deepLinkPath
                is NavigationAction.ActionTarget.Link -> target.url
                else -> "no_button"
            },
            organizationUuid = feedItem.body.postedBy.entity?.id?.toString()
        )

    /**
     * Inside run, item is this method's parameter, since a parameter shadows a member of the
     * DeleteConfirmation receiver.
     */
    fun deleteFeedItem(item: FeedItemViewData) {
        (feedState.value as? FeedAction.DeleteConfirmation)?.run {
            runSafely {
                mutableFeedState.emit(copy(isLoading = true))
                feedRepository.deleteFeedItem(DeleteFeedItemRequest(facilityId, item.id))
                removeFeedItem(item)
                // Analytics use a fresh lookup made after removal; when it returns null, no event
                // is tracked.
                fetchFeedItem(item.id)?.let { event ->
                    trackEvent(
                        FeedPostAction.Tracked(
                            createAnalyticsEvent(item, event)
                        )
                    )
                }
                // Reached only if every step above succeeded, so a failure leaves the confirmation
                // state in place.
                acknowledgeItemEvent()
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        runSafely {
            val hostInfo = hostRepository.getHostInfo(facilityId, hostContextDataHolder.getHostContext().type, false)
            // The && short-circuits, so facilities are fetched only for FACILITY hosts; one
            // facility or fewer gives false.
            hasMultipleHosts = hostContextDataHolder.getHostContext().type == HostType.FACILITY
                    && feedAdminRepository.getFacilities(facilityId).size > 1
            feedId = parseHexColor(hostInfo.color)
            title = hostInfo.name
            slug = hostInfo.image
            // Called last so subclasses see feedId, title and slug already set.
            onDataLoaded()
        }
    }

    fun acknowledgeItemEvent() {
        viewModelScope.launch {
            mutableFeedState.emit(FeedAction.Dismiss)
        }
    }

    /**
     * Entities of unknown or null type fall back to the screen title, which may itself be null.
     */
    suspend fun getFeedPostPublishedName(feedItem: FeedItem) : String? {
        val type = when (feedItem.body.postedBy.entity?.type) {
            EntityType.FACILITY -> HostType.FACILITY
            EntityType.AGGREGATOR -> HostType.AGGREGATOR
            EntityType.GENERIC -> HostType.FEED
            else -> return title ?: return null
        }
        // Example: a FACILITY entity with id 7 triggers one getHostInfo(7, FACILITY, false)
        // lookup; later calls for id 7 read the cache, and a null id returns null.
        val aggregatorId = feedItem.body.postedBy.entity?.id
        // Names are cached per entity id to avoid repeated host lookups
        return aggregatorId?.run {
            pageNameCache[this] ?: hostRepository.getHostInfo(this, type, false).name.also {
                pageNameCache[this] = it
            }
        }
    }
}
