/*
 * Loads the giveaways from the repository, splits them into active and ended lists, and publishes
 * a two-tab view state along with a single pending UI event. onStart and refresh both run
 * initData, which caches both mapped lists so onTabChange can switch the visible content without
 * fetching again. Events live in a StateFlow, which keeps its latest value, so each one is cleared
 * by emitting Acknowledge after it is handled.
 */
package app.giveaways.ui

import analytics.events.AnalyticsEvent2.Events
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.giveaway5.Giveaway
import app.giveaway5.GiveawayListType
import app.giveaways.mapper.GiveawayViewDataMapper
import app.giveaways.state.MyGiveawaysEvent
import app.giveaways.state.MyGiveawaysViewState
import localization.ResourceIds
import inject.ResourceProvider
import app.ui.tabs.FeedTab
import giveaway.repository.GiveawayRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel

open class BaseMyGiveawaysViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val viewDataMapper: GiveawayViewDataMapper,
    private val internalResourceProvider: ResourceProvider
) : BaseSharedViewModel() {

    /**
     * Starts in Loading on the first tab until initData replaces the state.
     */
    private val uiState = MutableStateFlow(createInitialState())

    /**
     * Holds the latest one-shot UI event. A StateFlow replays its current value to new collectors,
     * so it is set back to Acknowledge to keep the same event from being acted on twice.
     */
    private val events = MutableStateFlow<MyGiveawaysEvent>(MyGiveawaysEvent.Acknowledge)

    /**
     * Mapped lists from the last load, kept so tab switches read them instead of reloading; both
     * stay empty until initData finishes.
     */
    private var activeGiveaways = listOf<Giveaway>()
    private var endedGiveaways = listOf<Giveaway>()

    fun onItemClick(position: Int) {
        viewModelScope.launch {
            events.emit(MyGiveawaysEvent.ItemClick(position))
        }
    }

    /**
     * Stores the tab's index within tabs and shows that tab's cached list, or Empty when the list
     * has no items.
     */
    fun onTabChange(data: FeedTab) {
        viewModelScope.launch {
            uiState.update { current ->
                current.copy(
                    selectedTabPosition = uiState.value.tabs.indexOf(data),
                    state = getGiveawaysForTab(data.id).toContentState()
                )
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            events.emit(MyGiveawaysEvent.Refresh)
            initData()
        }
    }

    fun getUiState() = uiState as StateFlow<MyGiveawaysViewState>

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(MyGiveawaysEvent.Acknowledge)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)

        initData()
    }

    /**
     * Tab ids are GiveawayListType ordinals, which getGiveawaysForTab turns back into a list type.
     */
    private fun createInitialState(): MyGiveawaysViewState = MyGiveawaysViewState(
        tabs = listOf(
            FeedTab(
                id = GiveawayListType.ACTIVE.ordinal,
                title = internalResourceProvider.getString(ResourceIds.DimenIds.activeTabTitle),
                badge = null
            ),
            FeedTab(
                id = GiveawayListType.ENDED.ordinal,
                title = internalResourceProvider.getString(ResourceIds.DimenIds.endedTabTitle),
                badge = null
            )
        ),
        selectedTabPosition = 0,
        state = MyGiveawaysViewState.GiveawaysPageState.Loading
    )

    private fun List<Giveaway>.toContentState() =
        if (isEmpty()) MyGiveawaysViewState.GiveawaysPageState.Empty
        else MyGiveawaysViewState.GiveawaysPageState.Data(this)

    fun getEvents() = events as StateFlow<MyGiveawaysEvent>

    /**
     * position is a tab id, not an index into tabs: for the ended tab, id ENDED.ordinal gives
     * entries[id] == ENDED and so endedGiveaways.
     */
    private fun getGiveawaysForTab(position: Int): List<Giveaway> = when(GiveawayListType.entries[position]) {
        GiveawayListType.ACTIVE -> activeGiveaways
        GiveawayListType.ENDED -> endedGiveaways
    }

    private fun initData() {
        runSafely(showLoading = true) {
            val giveaways = giveawayRepository.getGiveaways()
            // Timed giveaways go to the active list and all others to ended; an empty result
            // yields Empty on both tabs.
            val (active, finished) = giveaways.partition { it.timed }

            activeGiveaways = viewDataMapper(GiveawayViewDataMapper.Input(active, GiveawayListType.ACTIVE))
            endedGiveaways = viewDataMapper(GiveawayViewDataMapper.Input(finished, GiveawayListType.ENDED))

            // Looks up the currently selected tab so a reload keeps whichever tab the user had
            // chosen.
            getGiveawaysForTab(uiState.value.tabs[uiState.value.selectedTabPosition].id).toContentState().also {
                uiState.update { current ->
                    current.copy(state = it)
                }
            }

            // Clears any pending event, such as the Refresh emitted by refresh, once the new
            // content is in place.
            acknowledgeEvent()
            trackEvent(Events.ProfileLoaded(activeGiveaways.size, endedGiveaways.size))
        }
    }
}
