/*
 * Loads the user's giveaways, splits them into active and ended lists, and exposes tab state plus
 * a single pending event for the screen. Each onStart or refresh runs initData, which fetches
 * through the repository inside runSafely, maps both lists, and rebuilds the content for the
 * currently selected tab. Tab switches then read the cached lists without fetching again. After
 * each load the event state returns to Acknowledge.
 */
package com.evsara.shared.presentation.ui.profile.giveaways

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.analytics.GiveawaysViewed
import com.evsara.shared.domain.giveaway.GiveawayRepository
import com.evsara.shared.presentation.StringRes
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.presentation.ui.profile.giveaways.mapper.GiveawayItem
import com.evsara.shared.presentation.ui.profile.giveaways.mapper.GiveawayListType
import com.evsara.shared.presentation.ui.profile.giveaways.mapper.GiveawayViewDataMapper
import com.evsara.shared.util.ResourceProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class BaseMyGiveawaysViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val viewDataMapper: GiveawayViewDataMapper,
    private val internalResourceProvider: ResourceProvider,
) : BaseSharedViewModel() {

    /**
     * Begins with the first tab selected and Loading content, which stays in place until the first
     * load finishes.
     */
    private val tabsState = MutableStateFlow(createTabsState())
    /**
     * Acknowledge means no event is pending, and the state returns to it after each load.
     */
    private val eventsState = MutableStateFlow<GiveawaysEvent>(GiveawaysEvent.Acknowledge)
    /**
     * These lists are replaced on each load. onTabChange reads them, so a tab switch made before
     * the first load finishes shows Empty.
     */
    private var activeItems: List<GiveawayItem> = emptyList()
    private var endedItems: List<GiveawayItem> = emptyList()

    val tabs: StateFlow<GiveawaysState> get() = tabsState
    val events: StateFlow<GiveawaysEvent> get() = eventsState

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        initData()
    }

    private fun initData() {
        // The block partitions by isActive and maps each half with its list type. It then reads
        // the selected tab's id rather than assuming ACTIVE, so a refresh keeps the user on the
        // tab they were viewing. Finally it resets the event and tracks the two counts.
        runSafely(
            block = {
                val giveaways = giveawayRepository.getGiveaways()
                val (activeGiveaways, endedGiveaways) = giveaways.partition { it.isActive }

                activeItems = viewDataMapper.map(
                    GiveawayViewDataMapper.Input(
                        giveaways = activeGiveaways,
                        type = GiveawayListType.ACTIVE
                    )
                )
                endedItems = viewDataMapper.map(
                    GiveawayViewDataMapper.Input(
                        giveaways = endedGiveaways,
                        type = GiveawayListType.ENDED
                    )
                )

                val selectedId = tabsState.value.tabs[tabsState.value.selectedTab].id
                tabsState.update { current ->
                    current.copy(content = contentFor(itemsFor(selectedId)))
                }

                acknowledgeEvent()
                trackEvent(
                    GiveawaysViewed(
                        activeCount = activeItems.size,
                        endedCount = endedItems.size
                    )
                )
            }
        )
    }

    fun onItemClick(id: Int) {
        viewModelScope.launch { eventsState.emit(GiveawaysEvent.ItemClick(id)) }
    }

    /**
     * Only cached items are used here, with no repository call. indexOf returns -1 when no tab in
     * the list equals data.
     */
    fun onTabChange(data: TabData) {
        viewModelScope.launch {
            tabsState.update { current ->
                current.copy(
                    selectedTab = tabsState.value.tabs.indexOf(data),
                    content = contentFor(itemsFor(data.id))
                )
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Refresh is emitted first. The Acknowledge emitted by initData after a successful
            // load clears it again.
            eventsState.emit(GiveawaysEvent.Refresh)
            initData()
        }
    }

    private fun createTabsState(): GiveawaysState {
        return GiveawaysState(
            tabs = listOf(
                TabData(
                    id = GiveawayListType.ACTIVE.ordinal,
                    text = internalResourceProvider.getString(StringRes.giveawaysActiveTab),
                    icon = null
                ),
                TabData(
                    id = GiveawayListType.ENDED.ordinal,
                    text = internalResourceProvider.getString(StringRes.giveawaysEndedTab),
                    icon = null
                )
            ),
            selectedTab = 0,
            content = GiveawaysState.Content.Loading,
        )
    }

    /**
     * An empty ended list, for example, gives Empty instead of an Items with nothing in it.
     */
    private fun contentFor(items: List<GiveawayItem>): GiveawaysState.Content {
        return if (items.isEmpty()) GiveawaysState.Content.Empty
        else GiveawaysState.Content.Items(items)
    }

    // Tab ids are the ordinals of GiveawayListType
    private fun itemsFor(listTypeId: Int): List<GiveawayItem> {
        // An id of 1 resolves to ENDED and returns endedItems. An id outside the entries range
        // throws.
        return when (GiveawayListType.entries[listTypeId]) {
            GiveawayListType.ACTIVE -> activeItems
            GiveawayListType.ENDED -> endedItems
        }
    }

    /**
     * This is public so the screen can clear an event such as ItemClick after handling it.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch { eventsState.emit(GiveawaysEvent.Acknowledge) }
    }
}
