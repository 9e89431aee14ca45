/*
 * Backs the published-posts tab by passing its paged resource and other dependencies to
 * FeedBaseViewModel and overriding the pin and host-feature checks. Both checks are fixed at
 * construction and are enabled whenever the host context type is anything other than FEED. Its
 * init collects page events for the life of viewModelScope and sends a tab-loaded analytics event
 * for each page.
 */
package com.evsara.admin.presentation.ui.feed.main.tab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import feed.analytics.FeedActions.FeedPostAction
import app.feed.mapper2.FeedItemViewDataMapper
import feed.repository.FeedAdminRepository
import feed.repository.FeedRepositoryProvider
import hostcontext.HostContextDataHolder
import app.info.InfoService
import host.HostType
import integration.repository.IntegrationRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import pagedresource.PublishedPagedResource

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
     * The host context is read once here, so a later change to it does not update either flag;
     * both flags use the same test and always hold the same value.
     */
    private val hostFeatureEnabled: Boolean = hostContextDataHolder.getHostContext().type != HostType.FEED
    private val hostOptionEnabled: Boolean = hostContextDataHolder.getHostContext().type != HostType.FEED

    override fun canPin(): Boolean = hostOptionEnabled

    override fun isHostFeatureEnabled(): Boolean = hostFeatureEnabled

    init {
        viewModelScope.launch {
            getPageEvents().collect {
                // The event records whether this page has items, the first item's id (or -1 when
                // the page is empty), and whether the paged resource holds any items at all. For
                // example, an empty page after earlier loads gives false, -1, true.
                trackEvent(
                    FeedPostAction.TabLoaded(
                        FeedPostAction.PostStatus.PUBLISHED,
                        it.items.isNotEmpty(),
                        it.items.firstOrNull()?.id ?: -1,
                        pagedResource.items().isNotEmpty(),
                    )
                )
            }
        }
    }
}
