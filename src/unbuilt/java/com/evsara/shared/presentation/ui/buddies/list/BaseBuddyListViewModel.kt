/*
 * Keeps the buddy list screen's tab state and its current event in two state flows. On creation it
 * starts loading the customer search provider and feeds repository counts into the two tab badges.
 * Tab selection and refresh update these flows from coroutines in the view model scope. An event
 * stays set until acknowledgeEvent resets it to Acknowledge.
 */
package com.evsara.shared.presentation.ui.buddies.list

import androidx.lifecycle.viewModelScope
import buddylist.BuddyListEvent
import buddylist.BuddyListUiState
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import customersearch.CustomerSearchProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import localization.R
import repository.BuddyRepository
import resources.ResourceProvider
import tabs.TabItem

open class BaseBuddyListViewModel @cn0.a_2 constructor(
    private val customerSearchProvider: CustomerSearchProvider,
    private val buddyRepository: BuddyRepository,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    private val uiState = MutableStateFlow(buildInitialState())
    /**
     * Because this is a StateFlow, emitting a value equal to the current one does not notify
     * collectors again, so each handled event is reset to Acknowledge.
     */
    private val events = MutableStateFlow<BuddyListEvent>(BuddyListEvent.Acknowledge)

    val uiStateFlow: StateFlow<BuddyListUiState> get() = uiState
    val eventsFlow: StateFlow<BuddyListEvent> get() = events

    init {
        viewModelScope.launch { customerSearchProvider.load() }
        // Runs after both flows are initialised, since property initialisers above run first, so
        // collection can write into uiState.
        initData()
    }

    private fun initData() {
        // combine emits only after both sources have emitted once, so badge counts stay null until
        // then.
        viewModelScope.launch {
            // A failing count source falls back to zero instead of ending the combined flow.
            combine(
                buddyRepository.observeCustomers().map { it.size }.catch {
                    emit(0)
                },
                buddyRepository.observeRequests().map { it.pendingCount }.catch {
                    emit(0)
                },
            ) { buddiesCount, requestsCount ->
                listOf(
                    TabItem(BuddyListUiState.Tab.BUDDIES.ordinal, internalResourceProvider.getString(R.string.buddies_tab), buddiesCount),
                    TabItem(BuddyListUiState.Tab.REQUESTS.ordinal, internalResourceProvider.getString(R.string.requests_tab), requestsCount),
                )
            }.collect { tabs ->
                uiState.emit(uiState.value.copy(tabs = tabs))
            }
        }
    }

    /**
     * Called from the uiState initialiser: both tabs start with null counts and the Buddies tab at
     * index 0 is selected.
     */
    fun buildInitialState(): BuddyListUiState {
        val tabs = listOf(
            TabItem(BuddyListUiState.Tab.BUDDIES.ordinal, internalResourceProvider.getString(R.string.buddies_tab), null),
            TabItem(BuddyListUiState.Tab.REQUESTS.ordinal, internalResourceProvider.getString(R.string.requests_tab), null),
        )
        return BuddyListUiState(
            tabs = tabs,
            selectedIndex = 0,
            selectedTab = BuddyListUiState.Tab.BUDDIES,
        )
    }

    fun acknowledgeEvent() {
        viewModelScope.launch { events.emit(BuddyListEvent.Acknowledge) }
    }

    open fun onAddBuddyClick() {
        viewModelScope.launch { events.emit(BuddyListEvent.AddBuddyClick) }
    }

    fun onTabChange(tab: TabItem) {
        viewModelScope.launch {
            val current = uiState.value
            val index = current.tabs.indexOf(tab)
            // A tab whose id matches no Tab ordinal leaves the state unchanged. If the tab is not
            // in the current list by equality, indexOf gives -1 as the selected index.
            val selectedTab = BuddyListUiState.Tab.entries.firstOrNull { it.ordinal == tab.id } ?: return@launch
            uiState.emit(current.copy(selectedIndex = index, selectedTab = selectedTab))
        }
    }

    /**
     * Emits Refresh, refreshes buddies and then requests, then acknowledges. The error path also
     * acknowledges so the event does not stay at Refresh.
     */
    fun refreshAll() {
        runSafely(
            dispatchers = createScope(),
            onError = { throwable ->
                acknowledgeEvent()
                false
            },
            runnable = {
                events.emit(BuddyListEvent.Refresh)
                buddyRepository.refreshBuddies(forceRefresh = true, forceNetwork = true)
                buddyRepository.refreshRequests(forceRefresh = true, forceNetwork = true)
                acknowledgeEvent()
            },
        )
    }
}
