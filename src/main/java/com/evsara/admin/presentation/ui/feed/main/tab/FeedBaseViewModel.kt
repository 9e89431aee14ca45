/*
 * Keeps a paged feed on screen. It loads pages from a FeedPagedResource, maps each FeedItem to
 * view data, and publishes the result as a FeedState stream, with a separate Variant stream for
 * paging and refresh progress. Once observeData runs, it collects cached pages, records the latest
 * page, replays it on pageEvents and turns it into FeedState.Data. loadNextPage, refresh and
 * selectFilter drive the resource, and invalidateData rebuilds the lists on top of an existing
 * Data state. Subclasses decide isHostFeatureEnabled, which is passed into every mapped item.
 */
package com.evsara.admin.presentation.ui.feed.main.tab

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.feed.common.BaseFeedPostViewModel
import app.variant.Filter
import app.variant.Variant
import feed.FeedItem
import app.feed.mapper2.FeedItemViewDataMapper
import app.feed.mapper2.FeedItemWrapper
import feed.repository.FeedAdminRepository
import feed.repository.FeedRepositoryProvider
import feed.resource.FeedPagedResource
import app.feed2.FeedItemViewData
import app.feed2.FeedState
import hostcontext.HostContextDataHolder
import app.info.InfoService
import integration.repository.IntegrationRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import resource.PagedResult

abstract class FeedBaseViewModel(
    private val pagedResource: FeedPagedResource,
    private val feedItemViewDataMapper: FeedItemViewDataMapper,
    private val hostContextDataHolder: HostContextDataHolder,
    hostRepository: InfoService,
    feedRepositoryProvider: FeedRepositoryProvider,
    integrationRepository: IntegrationRepository,
    feedAdminRepository: FeedAdminRepository,
    savedStateHandle: SavedStateHandle
) : BaseFeedPostViewModel(
    hostRepository,
    feedRepositoryProvider,
    feedAdminRepository,
    integrationRepository,
    pagedResource,
    hostContextDataHolder,
    savedStateHandle
) {
    /**
     * Starts as Loading, and invalidateData, reloadFeedItem and removeFeedItem change nothing in
     * it until a Data state has been emitted.
     */
    private val uiState = MutableStateFlow<FeedState>(FeedState.Loading)
    /**
     * Recomputed on every read, so each mapping pass uses the subclass answer at that moment.
     */
    val shouldFetchFeed: Boolean get() = isHostFeatureEnabled()

    abstract fun isHostFeatureEnabled(): Boolean

    /**
     * Primary is the value acknowledgeEvent restores, Secondary is set while a next page is
     * requested, and refresh sets Tertiary.
     */
    private val loadState = MutableStateFlow<Variant>(Variant.Primary.INSTANCE)
    fun getLoadState(): StateFlow<Variant> = loadState

    fun getMutableLoadState(): MutableStateFlow<Variant> = loadState

    /**
     * replay = 1 lets a collector that subscribes late still receive the most recent page.
     */
    private val pageEvents = MutableSharedFlow<PagedResult<FeedItem>>(replay = 1)
    fun getPageEvents(): MutableSharedFlow<PagedResult<FeedItem>> = pageEvents

    private var observeJob: Job? = null
    /**
     * Null until observeData sees its first page, so loadNextPage does nothing before that.
     */
    private var currentPage: PagedResult<FeedItem>? = null
    /**
     * Sent as the third Params argument on every loadPage, so it stays in force for later
     * refreshes.
     */
    private var selectedFilterId: Int? = null

    fun getUiStateFlow(): StateFlow<FeedState> = uiState

    /**
     * Returning to Primary reopens the guard in loadNextPage after a Secondary load.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            loadState.emit(Variant.Primary.INSTANCE)
        }
    }

    fun getMutableUiState(): MutableStateFlow<FeedState> = uiState

    /**
     * loadPage runs in a launched coroutine, so super.onCreate does not wait for it.
     */
    override fun onCreate(owner: LifecycleOwner) {
        viewModelScope.launch {
            loadPage()
        }
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Re-maps items on each start, but only once a Data state exists.
        invalidateData()
    }

    fun invalidateData() {
        // copy keeps feedId and any other fields of the current state and replaces only the two
        // lists.
        val currentState = uiState.value as? FeedState.Data ?: return
        runSafely {
            // Here the publisher name may be null, unlike the pending items below.
            val items = pagedResource.fetchItems().map { feedItem ->
                feedItemViewDataMapper.map(
                    FeedItemWrapper(
                        feedItem,
                        getFeedPostPublishedName(feedItem),
                        feedItem.body.postedBy.name,
                        true,
                        null,
                        slug.orEmpty(),
                        shouldFetchFeed,
                        true,
                        hasMultipleHosts
                    )
                )
            }
            // Pending items fall back to the poster's name when no publisher name is known
            val pendingItems = pagedResource.pendingItems().map { feedItem ->
                feedItemViewDataMapper.map(
                    FeedItemWrapper(
                        feedItem,
                        getFeedPostPublishedName(feedItem) ?: feedItem.body.postedBy.name,
                        feedItem.body.postedBy.name,
                        true,
                        null,
                        slug.orEmpty(),
                        shouldFetchFeed,
                        true,
                        hasMultipleHosts
                    )
                )
            }

            // Pending items are shown as featuredFeedItems, which observeData always sets to an
            // empty list.
            uiState.emit(
                currentState.copy(
                    feedItems = items,
                    featuredFeedItems = pendingItems
                )
            )
        }
    }

    fun loadNextPage() {
        runSafely {
            val currentPage = currentPage
            // A second call while loadState is Secondary does nothing until acknowledgeEvent
            // resets it, whereas Tertiary from refresh does not block it.
            if (currentPage?.hasMore == true && loadState.value !is Variant.Secondary) {
                loadState.emit(Variant.Secondary.INSTANCE)
                pagedResource.loadNext()
            }
        }
    }

    private fun observeData() {
        // Cancelling the earlier collector leaves only one job writing to uiState.
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            // Each emitted page becomes a fresh Data state with no featured items, so pending
            // items appear only after invalidateData runs.
            pagedResource.cachedResource()
                .onEach { page ->
                    currentPage = page
                    // onEach runs before map, so currentPage and pageEvents are updated before the
                    // matching state is emitted.
                    pageEvents.emit(page)
                }
                .map { page ->
                    FeedState.Data(
                        page.items.map { feedItem ->
                            feedItemViewDataMapper.map(
                                FeedItemWrapper(
                                    feedItem,
                                    getFeedPostPublishedName(feedItem),
                                    feedItem.body.postedBy.name,
                                    true,
                                    null,
                                    slug.orEmpty(),
                                    shouldFetchFeed,
                                    true,
                                    hasMultipleHosts
                                )
                            )
                        },
                        emptyList(),
                        feedId
                    )
                }
                .catch { error ->
                    handleError(error)
                }
                .collect { state ->
                    uiState.emit(state)
                }
        }
    }

    fun selectFilter(filter: Filter) {
        // Any filter that is not a Facility clears the filter id.
        selectedFilterId = (filter as? Filter.Facility)?.id
        viewModelScope.launch {
            // While Loading is shown, invalidateData and reloadFeedItem return at once, and
            // removeFeedItem only removes the item from the resource.
            getMutableUiState().emit(FeedState.Loading)
            loadPage()
            pagedResource.loadNext()
            // The list flow skips a page equal to the last one, so the state is observed again.
            observeData()
        }
    }

    /**
     * Params combine facilityId, the host context type and the selected filter id.
     */
    private suspend fun loadPage() {
        pagedResource.loadPage(
            FeedPagedResource.Params(
                facilityId,
                hostContextDataHolder.getHostContext().type,
                selectedFilterId
            )
        )
    }

    fun refresh() {
        viewModelScope.launch {
            // Nothing here returns loadState from Tertiary. acknowledgeEvent is what resets it.
            loadState.emit(Variant.Tertiary.INSTANCE)
            loadPage()
            observeData()
        }
    }

    /**
     * Restarts the collector and cancels any earlier one.
     */
    override fun onDataLoaded() {
        observeData()
    }

    override suspend fun fetchFeedItem(feedItemId: Int): FeedItem? {
        // Searches only the items the resource returns, and yields null when no id matches.
        return pagedResource.fetchItems().find { it.id == feedItemId }
    }

    override suspend fun refreshFeedItem(feedItem: FeedItem) {
        // Inserting first means the following invalidateData re-maps a list that already holds the
        // item.
        pagedResource.insertItem(feedItem)
        invalidateData()
    }

    override suspend fun reloadFeedItem(feedItem: FeedItemViewData, isSharing: Boolean) {
        val currentState = uiState.value as? FeedState.Data ?: return
        val updatedItems = currentState.feedItems.map { item ->
            var modifiedItem = item
            // Only the item with the matching id changes. Its sharing takes the new flag only if
            // it already had a sharing value, otherwise it stays null.
            if (item.id == feedItem.id) {
                modifiedItem = item.copy(
                    sharing = if (item.sharing != null) FeedItemViewData.Sharing(isSharing)
                    else null
                )
            }
            modifiedItem
        }
        uiState.emit(
            currentState.copy(
                feedItems = updatedItems
            )
        )
    }

    /**
     * The item leaves the visible list at once when Data is shown, and it is removed from the
     * resource in either case.
     */
    override suspend fun removeFeedItem(feedItem: FeedItemViewData) {
        val currentState = uiState.value as? FeedState.Data
        if (currentState != null) {
            uiState.emit(currentState.copy(
                feedItems = currentState.feedItems.filter { it.id != feedItem.id }
            ))
        }
        pagedResource.removeItem(feedItem.id)
    }

}
