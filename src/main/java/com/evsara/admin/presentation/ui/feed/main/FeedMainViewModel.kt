/*
 * Drives the feed admin main screen by exposing a view state (two tabs, facility filters and a
 * host color) and a separate flow of filter actions. At construction it loads the host color, then
 * starts collecting the shared tab holder so tab changes reach the state and analytics, then loads
 * filters for facility hosts. Tab changes go out to the holder and come back through that
 * collector, while filter changes update both flows directly. Observers call acknowledgeEvent once
 * they have handled a filter action.
 */
package com.evsara.admin.presentation.ui.feed.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.info.InfoService
import app.transition.parseHexColor
import app.ui.tabs.FeedTab
import app.variant.Filter
import app.variant.FeedFilterAction
import app.variant.FeedMainViewState
import app.variant.FeedTabKind
import app.variant.toPublishStatus
import com.evsara.admin.R
import dagger.hilt.android.lifecycle.HiltViewModel
import feed.repository.FeedAdminRepository
import javax.inject.Inject
import host.HostType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import inject.ResourceProvider
import feed.analytics.FeedActions
import holder.FeedTabsDataHolder
import hostcontext.HostContextDataHolder
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue

@HiltViewModel
internal class FeedMainViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val hostRepository: InfoService,
    private val feedAdminRepository: FeedAdminRepository,
    private val feedTabsDataHolder: FeedTabsDataHolder,
    private val hostContextDataHolder: HostContextDataHolder,
    private val internalAnalyticsTracker: AnalyticsTracker,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {
    /**
     * The saved argument is a string, and toInt throws NumberFormatException if it is not an
     * integer, so a bad value fails construction.
     */
    val facilityId = savedStateHandle.requireSavedValue<String>("facilityId").toInt()

    private val viewStateFlow = MutableStateFlow(initialViewState())
    private val filterActionFlow = MutableStateFlow<FeedFilterAction>(FeedFilterAction.Unselected)

    val viewState: StateFlow<FeedMainViewState> get() = viewStateFlow
    val filterActions: StateFlow<FeedFilterAction> get() = filterActionFlow

    init {
        initData()
        viewModelScope.launch {
            // Keeps the selected tab in the view state in sync with the shared tab holder
            feedTabsDataHolder.tabs.collect { tab ->
                val viewState = viewStateFlow.value
                // Tab ids are enum ordinals, so SCHEDULED matches the tab at position 1 of the
                // initial list; a kind with no tab yields -1.
                val index = viewStateFlow.value.tabs.indexOfFirst { it.id == tab.ordinal }
                viewStateFlow.emit(
                    viewState.copy(selectedTabPosition = index, currentTab = tab)
                )
                // An event is tracked for each value the holder emits, after the state has been
                // updated.
                internalAnalyticsTracker.trackEvent(
                    FeedActions.FeedPostAction.TabChanged(
                        publishStatus = tab.toPublishStatus()
                    )
                )
            }
        }
        initFilters()
    }

    /**
     * Each tab's id is its FeedTabKind ordinal, which lets the collector and onTabChange map
     * between tabs and kinds; color stays null until initData succeeds.
     */
    fun initialViewState(): FeedMainViewState {
        return FeedMainViewState(
            tabs = listOf(
                FeedTab(FeedTabKind.PUBLISHED.ordinal, internalResourceProvider.getString(R.string.Feed_Tab_Published), null),
                FeedTab(FeedTabKind.SCHEDULED.ordinal, internalResourceProvider.getString(R.string.Feed_Tab_Scheduled), null),
            ),
            selectedTabPosition = 0,
            currentTab = FeedTabKind.PUBLISHED,
            filters = emptyList(),
            selectedFilterPosition = 0,
            color = null,
        )
    }

    private fun initData() {
        runSafely {
            val hostInfo = hostRepository.getHostInfo(
                facilityId,
                hostContextDataHolder.getHostContext().type,
                false,
            )
            viewStateFlow.emit(
                viewStateFlow.value.copy(
                    color = parseHexColor(hostInfo.color),
                )
            )
        }
    }

    /**
     * This runs when the observed lifecycle owner is destroyed, not when the ViewModel is cleared,
     * and it resets the shared tab selection.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        viewModelScope.launch {
            feedTabsDataHolder.clear()
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            // Resetting to Unselected marks the last filter action as handled, so a re-collecting
            // observer does not replay it.
            filterActionFlow.emit(FeedFilterAction.Unselected)
        }
    }

    fun initFilters() {
        val hostType = hostContextDataHolder.getHostContext().type
        // Non-facility hosts keep an empty filter list, so selectedFilterPosition stays 0.
        if (hostType != HostType.FACILITY) return

        runSafely {
            val facilities = feedAdminRepository.getFacilities(facilityId)

            // NoFilter is always first, so position 0 means no filter; with two facilities the
            // list has three entries and the first facility is at position 1.
            viewStateFlow.emit(
                viewStateFlow.value.copy(
                    filters = (listOf(Filter.NoFilter) + facilities.map { Filter.Facility(it.facilityId, it.image, it.name) }),
                )
            )
        }
    }

    fun onFilterChange(selected: Filter) {
        viewModelScope.launch {
            // The action is emitted before the position update, and indexOf uses equality, so a
            // filter missing from the list gives position -1.
            filterActionFlow.emit(FeedFilterAction.SelectedFilter(selected))
            viewStateFlow.emit(
                viewStateFlow.value.copy(
                    selectedFilterPosition = viewStateFlow.value.filters.indexOf(selected)
                )
            )
        }
    }

    fun onTabChange(tab: FeedTab) {
        viewModelScope.launch {
            // A tab id that matches no kind's ordinal is ignored. The state is not changed here;
            // the init collector updates it when the holder emits the new kind.
            val tabKind = FeedTabKind.values().firstOrNull { it.ordinal == tab.id } ?: return@launch
            feedTabsDataHolder.select(tabKind)
        }
    }
}
