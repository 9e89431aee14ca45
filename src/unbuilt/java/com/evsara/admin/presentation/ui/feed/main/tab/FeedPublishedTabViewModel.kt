package com.evsara.admin.presentation.ui.feed.main.tab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import feedevents.FeedEvent.FeedPostAction
import app.feed.mapper2.FeedItemViewDataMapper
import feedrepository.FeedAdminRepository
import feed.repository.FeedRepositoryProvider
import hostcontext.HostContextDataHolder
import app.info.InfoService
import hosttype.HostType
import integration.repository.IntegrationRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import pagedresource.PublishedPagedResource
import zq0.g0_2

@HiltViewModel
class FeedPublishedTabViewModel @Inject constructor(
    hostRepository: InfoService,
    feedRepositoryProvider: FeedRepositoryProvider,
    integrationRepository: IntegrationRepository,
    feedAdminRepository: FeedAdminRepository,
    pagedResource: PublishedPagedResource,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    hostContextDataHolder: HostContextDataHolder,
    savedStateHandle: SavedStateHandle,
) : FeedBaseViewModel(
        pagedResource,
        feedItemViewDataMapper,
        hostContextDataHolder,
        hostRepository,
        feedRepositoryProvider,
        integrationRepository,
        feedAdminRepository,
        savedStateHandle,
    ) {

    /**
     * Both flags are computed once at construction and are true only when the host type is not
     * FEED.
     */
    private val hostFeatureEnabled: Boolean = hostContextDataHolder.getHostContext().hostType != HostType.FEED
    private val hostOptionEnabled: Boolean = hostContextDataHolder.getHostContext().hostType != HostType.FEED

    override fun isHostOptionEnabled(): Boolean = hostOptionEnabled

    override fun isHostFeatureEnabled(): Boolean = hostFeatureEnabled

    init {
        viewModelScope.launch {
            // Each emitted state reports a published-tab TabLoaded action, so the action repeats
            // on every refresh, not only the first load.
            stateFlow.collect {
                // When no item is found for the id, -1 is sent instead.
                onPostAction(
                    FeedPostAction.TabLoaded(
                        FeedPostAction.PostStatus.PUBLISHED,
                        it.items.isNotEmpty(),
                        g0_2.G2(it.items)?.id ?: -1,
                        pagedResource.pendingItems.isNotEmpty(),
                    )
                )
            }
        }
    }
}
