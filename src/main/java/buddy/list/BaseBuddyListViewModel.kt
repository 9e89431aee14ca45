/*
 * Holds the buddy list screen's tab state and its pending UI event as two StateFlows for the view
 * to collect. On creation it starts the customer search provider and subscribes to the
 * repository's buddy and request streams. Their sizes become the count shown on each tab. Tab
 * changes, refreshes and add-buddy clicks update the two flows, and acknowledgeEvent puts the
 * event flow back to Acknowledge once an event has been handled.
 */
package buddy.list

import androidx.lifecycle.viewModelScope
import app.buddy.search.BuddyCustomerSearchProvider
import app.ui.tabs.FeedTab
import buddy.repository.BuddyRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import inject.ResourceProvider
import com.evsara.admin.R
import state.BuddyListEvent
import state.TabState
import viewmodel.BaseSharedViewModel

open class BaseBuddyListViewModel @Inject constructor(
        private val customerSearchProvider: BuddyCustomerSearchProvider,
        private val buddyRepository: BuddyRepository,
        private val internalResourceProvider: ResourceProvider
) : BaseSharedViewModel() {

    /**
     * Starts with both tabs labelled but without counts, and BUDDIES selected at index 0. initData
     * replaces the tab list once counts arrive.
     */
    private val tabState = MutableStateFlow(createInitialTabState())
    /**
     * Because this is a StateFlow, emitting an event equal to the current one does not notify
     * collectors again, so an Acknowledge between events lets a repeated event be seen.
     */
    private val eventFlow = MutableStateFlow<BuddyListEvent>(BuddyListEvent.Acknowledge)

    init {
        // Runs in its own coroutine, so initData can subscribe without waiting for the provider to
        // finish initializing.
        viewModelScope.launch {
            customerSearchProvider.initialize()
        }
        initData()
    }

    private fun initData() {
        viewModelScope.launch {
            // A failing source counts as zero so the tab badges keep updating
            combine(
                    buddyRepository.observeAll().map { it.size }.catch {
                        emit(0)
                    },
                    buddyRepository.observeRequests().map { it.size }.catch {
                        emit(0)
                    }
            ) { buddiesCount, requestsCount ->
                listOf(
                        FeedTab(TabState.TabType.BUDDIES.ordinal, internalResourceProvider.getString(R.string.buddy_list_tab_buddies), buddiesCount.toString()),
                        FeedTab(TabState.TabType.REQUESTS.ordinal, internalResourceProvider.getString(R.string.buddy_list_tab_requests), requestsCount.toString())
                )
            }
                    .collect { tabs ->
                        tabState.emit(tabState.value.copy(tabs = tabs))
                    }
        }
    }

    open fun onAddBuddyClick() {
        viewModelScope.launch {
            eventFlow.emit(BuddyListEvent.AddBuddy)
        }
    }

    fun refreshAll() {
        // On failure the handler resets the event to Acknowledge so the UI does not stay in
        // Refresh; returning false lets runSafely report the error as well.
        runSafely(errorHandled = {
            acknowledgeEvent()
            false
        }) {
            eventFlow.emit(BuddyListEvent.Refresh)
            // These calls run in sequence, so if refreshBuddies throws, refreshRequests and the
            // final acknowledge are skipped.
            buddyRepository.refreshBuddies(true, true)
            buddyRepository.refreshRequests(true, true)
            acknowledgeEvent()
        }
    }

    fun onTabChange(tab: FeedTab) {
        viewModelScope.launch {
            // If tab.id matches no TabType ordinal, the launch returns before emitting and the
            // selection is left unchanged. indexOf gives -1 for a tab not in the current list.
            tabState.emit(tabState.value.copy(
                    selectedIndex = tabState.value.tabs.indexOf(tab),
                    selectedTab = TabState.TabType.entries.firstOrNull { it.ordinal == tab.id } ?: return@launch
            ))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(BuddyListEvent.Acknowledge)
        }
    }

    /**
     * Counts are null here because no repository data has been read yet.
     */
    fun createInitialTabState(): TabState {
        return TabState(
                listOf(
                        FeedTab(TabState.TabType.BUDDIES.ordinal, internalResourceProvider.getString(R.string.buddy_list_tab_buddies), null),
                        FeedTab(TabState.TabType.REQUESTS.ordinal, internalResourceProvider.getString(R.string.buddy_list_tab_requests), null)),
                0,
                TabState.TabType.BUDDIES
        )
    }

    /**
     * Returns the mutable flow under its read-only type, so callers get no emit method through
     * this signature.
     */
    fun getTabState(): StateFlow<TabState> {
        return tabState
    }

    fun getEventFlow(): StateFlow<BuddyListEvent> {
        return eventFlow
    }
}
