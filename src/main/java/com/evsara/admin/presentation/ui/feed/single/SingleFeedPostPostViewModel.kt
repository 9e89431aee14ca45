/*
 * Backs an admin screen that shows a single feed post, identified by an id read from saved state.
 * onDataLoaded looks the post up in the published and then the scheduled paged resource, maps it
 * to view data and emits it as Loaded on a state flow that starts as Loading. Removal, refresh and
 * sharing-progress updates come in through base-class overrides and either change the published
 * resource or rewrite the current state. A deletion is reported on a separate event flow, which
 * the screen resets with acknowledgeEvent.
 */
package com.evsara.admin.presentation.ui.feed.single

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.feed.common.BaseFeedPostViewModel
import app.feed.mapper2.FeedItemViewDataMapper
import app.feed.mapper2.FeedItemWrapper
import app.feed2.FeedItemViewData
import app.info.InfoService
import dagger.hilt.android.lifecycle.HiltViewModel
import feed.FeedItem
import feed.repository.FeedAdminRepository
import feed.repository.FeedRepositoryProvider
import feedpost.FeedPostEvent
import feedpost.FeedPostState
import hostcontext.HostContextDataHolder
import integration.repository.IntegrationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import pagedresource.PublishedPagedResource
import pagedresource.ScheduledPagedResource
import viewmodel.requireSavedValue

@StabilityInferred(parameters = 0)
@HiltViewModel
internal class SingleFeedPostPostViewModel @Inject
/**
 * The published resource is handed to the base class as its paged resource and is also kept here
 * for lookups, removal and updates.
 */
constructor(
    savedStateHandle: SavedStateHandle,
    feedRepositoryProvider: FeedRepositoryProvider,
    hostRepository: InfoService,
    integrationRepository: IntegrationRepository,
    feedAdminRepository: FeedAdminRepository,
    hostContextDataHolder: HostContextDataHolder,
    private val publishedPagedResource: PublishedPagedResource,
    private val scheduledPagedResource: ScheduledPagedResource,
    private val feedItemViewDataMapper: FeedItemViewDataMapper,
) : BaseFeedPostViewModel(
    hostRepository = hostRepository,
    feedRepositoryProvider = feedRepositoryProvider,
    feedAdminRepository = feedAdminRepository,
    integrationRepository = integrationRepository,
    pagedResource = publishedPagedResource,
    hostContextDataHolder = hostContextDataHolder,
    savedStateHandle = savedStateHandle,
) {
    // The item id is stored as a string in the saved state.
    private val itemId: Int = savedStateHandle.requireSavedValue<String>("itemId").toInt()
    // Stays Loading until onDataLoaded emits Loaded; reloadFeedItem does nothing before then.
    private val stateFlow = MutableStateFlow<FeedPostState>(FeedPostState.Loading)
    // Being a StateFlow, this keeps the last event; acknowledging moves it back to Acknowledged so
    // that a later ItemDeleted counts as a change and is delivered again.
    private val eventFlow = MutableStateFlow<FeedPostEvent>(FeedPostEvent.Acknowledged)
    private val pagingEnabled = true
    // Always true, since pagingEnabled is a constant.
    override fun canPin(): Boolean {
        return pagingEnabled
    }

    // A missing post raises an IllegalStateException inside runSafely instead of emitting a state;
    // the publisher falls back to the poster's name when title is null.
    override fun onDataLoaded() {
        runSafely {
            val item = fetchFeedItem(itemId) ?: error("Unable to find the feed post")
            stateFlow.emit(
                FeedPostState.Loaded(
                    feedItemViewDataMapper.map(
                        FeedItemWrapper(
                            feedItem = item,
                            publisher = title ?: item.body.postedBy.name,
                            postedBy = item.body.postedBy.name,
                            hasOptions = true,
                            customerId = null,
                            customerProfilePictureUrl = slug ?: "",
                            isSharingEnabled = true,
                            canSeeComments = true,
                            displayPostedOnFeeds = hasMultipleHosts,
                        ),
                    ),
                ),
            )
        }
    }

    // Looks the post up only in the items already held by the published, then the scheduled paged
    // resource; an id outside both lists gives null, which onDataLoaded turns into an error.
    override suspend fun fetchFeedItem(id: Int): FeedItem? {
        return publishedPagedResource.fetchItems().firstOrNull { it.id == id }
            ?: scheduledPagedResource.fetchItems().firstOrNull { it.id == id }
    }

    // The item is dropped from the published list before ItemDeleted is emitted, so the screen is
    // told only after the removal.
    override suspend fun removeFeedItem(item: FeedItemViewData) {
        publishedPagedResource.removeItem(item.id)
        viewModelScope.launch { eventFlow.emit(FeedPostEvent.ItemDeleted) }
    }

    // The updated item goes into the published list, and the state is then rebuilt from it.
    override suspend fun refreshFeedItem(item: FeedItem) {
        publishedPagedResource.updateItem(item)
        // The list copy is replaced first so that onDataLoaded, which reads from
        // publishedPagedResource, maps the new item.
        onDataLoaded()
    }

    // This acts on the post currently shown and only swaps its sharing for one with the new
    // isLoading; a post with no sharing keeps null.
    override suspend fun reloadFeedItem(item: FeedItemViewData, isLoading: Boolean) {
        val currentState = stateFlow.value as? FeedPostState.Loaded ?: return
        stateFlow.emit(
            currentState.copy(
                item =
                    currentState.item.copy(
                        sharing = currentState.item.sharing?.let { FeedItemViewData.Sharing(isLoading) },
                    ),
            ),
        )
    }

    // The screen calls this after handling an event, to clear it.
    fun acknowledgeEvent() {
        viewModelScope.launch { eventFlow.emit(FeedPostEvent.Acknowledged) }
    }

    fun getEventFlow(): StateFlow<FeedPostEvent> {
        return eventFlow
    }

    fun getStateFlow(): StateFlow<FeedPostState> {
        return stateFlow
    }
}
