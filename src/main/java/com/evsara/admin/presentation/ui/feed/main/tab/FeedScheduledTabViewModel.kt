/*
 * Backs the scheduled-posts tab with the same FeedBaseViewModel wiring as the published tab, but
 * takes a ScheduledPagedResource instead. Pinning and the host feature are both reported as
 * disabled, because their flags start false. Its init collects page events in viewModelScope and
 * tracks a tab-loaded event with SCHEDULED status for each page.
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
import integration.repository.IntegrationRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import pagedresource.ScheduledPagedResource

@HiltViewModel
class FeedScheduledTabViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    hostRepository: InfoService,
    feedRepositoryProvider: FeedRepositoryProvider,
    integrationRepository: IntegrationRepository,
    feedAdminRepository: FeedAdminRepository,
    pagedResource: ScheduledPagedResource,
    feedItemViewDataMapper: FeedItemViewDataMapper,
    hostContextDataHolder: HostContextDataHolder,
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
     * Declared var but not reassigned anywhere in this class, so canPin returns false for this
     * tab, and isHostFeatureEnabled does the same through the flag below.
     */
    private var hostOptionEnabled: Boolean = false

    private var hostFeatureEnabled: Boolean = false

    override fun isHostFeatureEnabled(): Boolean = hostFeatureEnabled

    override fun canPin(): Boolean = hostOptionEnabled

    init {
        viewModelScope.launch {
            getPageEvents().collect {
                // Sends the same payload as the published tab: whether the page is non-empty, the
                // first id or -1, and whether any items are loaded overall. Only the status
                // differs.
                trackEvent(
                    FeedPostAction.TabLoaded(
                        FeedPostAction.PostStatus.SCHEDULED,
                        it.items.isNotEmpty(),
                        it.items.firstOrNull()?.id ?: -1,
                        pagedResource.items().isNotEmpty(),
                    ),
                )
            }
        }
    }
}
