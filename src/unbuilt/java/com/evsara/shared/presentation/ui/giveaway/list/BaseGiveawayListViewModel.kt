/*
 * Drives a tabbed list of active and ended giveaways. It keeps one view state and one pending UI
 * event as state flows, picks the paged resource for the selected tab, fetches a fresh first page
 * and collects that resource's items into a list state. onCreate starts the debounced search
 * collector, and onStart fetches and observes the selected tab. Tab changes, search text and
 * refresh run the same fetch-then-observeData path, and observeData cancels its previous collector
 * so an older subscription stops feeding the list. The selected tab in the view state is the
 * shared source from which list type, sort type and paged resource are derived.
 */
package com.evsara.shared.presentation.ui.giveaway.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import config.PagingConfig
import giveaway.Giveaway
import giveaway.GiveawayRequest
import giveaway.SortType
import giveawaylist.GiveawayListEvent
import giveawaylist.GiveawayListType
import giveawaylist.GiveawayListViewState
import giveawaylist.SortOption
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import mapper.ViewDataMapper
import paging.ActiveGiveawaysPagedResource
import paging.EndedGiveawaysPagedResource
import paging.GiveawayPagedResource
import repository.GiveawayRepository
import res.SharedRes
import resources.ResourceProvider
import tabs.TabItem

/**
 * Base ViewModel for displaying giveaway lists with paging, sorting and search.
 */
abstract class BaseGiveawayListViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val activeGiveawaysPagedResource: ActiveGiveawaysPagedResource,
    private val endedGiveawaysPagedResource: EndedGiveawaysPagedResource,
    private val viewDataMapper: ViewDataMapper,
    private val internalResourceProvider: ResourceProvider
) : BaseSharedViewModel() {

    /**
     * Collector started by observeData; each call cancels the previous one before launching a new
     * one, so an older subscription stops writing the list state.
     */
    private var observeJob: Job? = null

    /**
     * Single search collector; observeSearchQuery returns early while it is active, so repeated
     * onCreate calls don't stack collectors.
     */
    private var searchJob: Job? = null

    abstract fun getPagingConfig(): PagingConfig.Section.Item

    /**
     * One fixed sort type per list type, read by getSelectedSortType: ACTIVE resolves to TIME_LEFT
     * and ENDED to DATE_ENDED.
     */
    private val sortTypes: Map<GiveawayListType, SortType> by lazy {
        mapOf(
            GiveawayListType.ACTIVE to SortType.TIME_LEFT,
            GiveawayListType.ENDED to SortType.DATE_ENDED
        )
    }

    /**
     * Sort options per tab, built on first use; each option's value is a SortType ordinal, which
     * onFilterClick matches to find the selected row.
     */
    private val listsByType: Map<GiveawayListType, List<SortOption>> by lazy {
        mapOf(
            GiveawayListType.ACTIVE to buildSortOptions(GiveawayListType.ACTIVE),
            GiveawayListType.ENDED to buildSortOptions(GiveawayListType.ENDED)
        )
    }

    /**
     * The initial state selects the first tab (ACTIVE) with a Loading list until observeData
     * writes its first list state.
     */
    private val viewStateFlow: MutableStateFlow<GiveawayListViewState> = MutableStateFlow(createInitialViewState())
    /**
     * Holds one pending UI event, reset to None by acknowledgeEvent or observeData. As a StateFlow
     * it does not notify collectors again when an event equal to the current one is emitted.
     */
    private val eventFlow = MutableStateFlow<GiveawayListEvent>(GiveawayListEvent.None)
    /**
     * Starts as null so filterNotNull in observeSearchQuery skips the initial value and no search
     * fetch runs before the user types.
     */
    private val searchQueryFlow = MutableStateFlow<String?>(null)

    fun getEventFlow(): StateFlow<GiveawayListEvent> = eventFlow
    fun getViewStateFlow(): StateFlow<GiveawayListViewState> = viewStateFlow

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        viewModelScope.launch {
            observeSearchQuery()
        }

    }


    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Fetches a refreshed first page of the selected tab with the current sort and query, then
        // calls observeData so the collector subscribes after the fetch call.
        owner.lifecycleScope.launch {
            val listType = getSelectedListType()
            getGiveawayPagedResource().fetch(
                GiveawayPagedResource.Params(
                    request = buildRequest(),
                    refresh = true
                )
            )
            observeData(listType, isLoadingMore = false)
        }
    }


    /**
     * Blank or null queries become null in the request. For example, a query of "  " is sent as no
     * filter, so leaving search fetches the unfiltered list.
     */
    private fun buildRequest(
        sortType: SortType = getSelectedSortType(),
        query: String? = viewStateFlow.value.searchQuery
    ): GiveawayRequest {

        return GiveawayRequest(
            sortType = sortType,
            query = query.takeUnless { it.isNullOrBlank() }
        )
    }

    /**
     * Example: ACTIVE yields two options, TIME_LEFT then DATE_ADDED, each titled by getSortLabel;
     * ENDED yields only DATE_ENDED.
     */
    private fun buildSortOptions(listType: GiveawayListType): List<SortOption> {
        return when (listType) {
            GiveawayListType.ACTIVE -> listOf(SortType.TIME_LEFT, SortType.DATE_ADDED)
            GiveawayListType.ENDED -> listOf(SortType.DATE_ENDED)
        }.map { SortOption(
            value = it.ordinal,
            title = getSortLabel(it)
        ) }
    }

    fun loadMoreItems() {
        runSafely {
            val pagedResource = getGiveawayPagedResource()
            val isLoadingMore = eventFlow.value is GiveawayListEvent.LoadingMore
            // Does nothing when the resource reports no more pages or a LoadingMore event is still
            // pending. observeData's collector clears that event on the next emission, which lets
            // later calls through.
            if (!pagedResource.hasMore() || isLoadingMore) return@runSafely

            // Set before loadMore so a second call made during the load hits the guard above.
            eventFlow.emit(GiveawayListEvent.LoadingMore)

            pagedResource.loadMore()
        }
    }

    /**
     * Subscribes to one tab's paged resource and turns every emission into the view state's list
     * state. resetState shows Loading first (used on tab or search change). isLoadingMore=false
     * also refreshes the sort label when collection starts.
     */
    private fun observeData(
        listType: GiveawayListType,
        isLoadingMore: Boolean = false,
        resetState: Boolean = false
    ) {
        if (resetState) viewStateFlow.update {
            it.copy(listState = GiveawayListViewState.ListState.Loading)
        }

        // Local to this subscription, so each call gets its own first-emission flag.
        var isFirstEmission = true
        observeJob?.cancel()
        observeJob = viewModelScope.launch {
            getGiveawayPagedResource(listType).observe()
                .onEach {
                    // The first emission after (re)subscribing clears any LoadingMore or
                    // Refreshing event, and each later emission clears a LoadingMore event.
                    // Until then loadMoreItems keeps ignoring calls.
                    if (isFirstEmission || eventFlow.value is GiveawayListEvent.LoadingMore) {
                        isFirstEmission = false
                        eventFlow.emit(GiveawayListEvent.None)
                    }
                }
                .map { it.items }
                .onStart {
                    // onStart runs before the first item arrives, so the sort label matches the
                    // observed list type before any content is shown.
                    if (!isLoadingMore) viewStateFlow.update {
                        it.copy(sortLabel = getSortLabel(getSelectedSortType(listType)))
                    }
                }
                .map { buildListState(it, listType) }
                .catch {
                    // On an upstream error the event is reset to None so a Refreshing or
                    // LoadingMore indicator doesn't stay on; the list state keeps its last value
                    // and this collection ends.
                    eventFlow.emit(GiveawayListEvent.None)
                }
                .collect { listState ->
                    viewStateFlow.update { it.copy(listState = listState) }
                }
        }
    }

    private fun observeSearchQuery() {
        if (searchJob?.isActive == true) return
        searchJob = viewModelScope.launch {
            // The 700 ms debounce means typing "abc" quickly triggers one fetch for "abc" after
            // 700 ms of quiet, not three. Each query refreshes the selected tab and resubscribes
            // with a Loading reset.
            searchQueryFlow
                .debounce(700L)
                .filterNotNull()
                .collect { query ->
                    val listType = getSelectedListType()
                    getGiveawayPagedResource(listType).fetch(
                        GiveawayPagedResource.Params(
                            request = buildRequest(query = query),
                            refresh = true
                        )
                    )
                    observeData(listType, resetState = true)
                }
        }
    }

    fun onFilterClick() {
        viewModelScope.launch {
            val listType = getSelectedListType()
            val sortType = getSelectedSortType(listType)
            // Returns without an event if the tab has no options; otherwise selectedPosition is
            // the index of the option whose value equals the current sort ordinal, or -1 if none
            // matches.
            val options = getListsByType()[listType] ?: return@launch

            eventFlow.emit(
                GiveawayListEvent.ShowSortOptions(
                    items = options,
                    selectedPosition = options.indexOfFirst { it.value == sortType.ordinal }
                )
            )
        }
    }

    fun onItemClick(index: Int) {
        viewModelScope.launch {
            eventFlow.emit(GiveawayListEvent.OpenItem(index))
        }
    }

    fun onSearchQueryChange(query: String) {
        viewModelScope.launch {
            // Stores the raw text at once for the text field, while the debounced searchQueryFlow
            // decides when to fetch.
            viewStateFlow.update { it.copy(searchQuery = query) }
            searchQueryFlow.emit(query)
        }
    }

    fun onSearchStateChange(isSearching: Boolean) {
        viewModelScope.launch {
            viewStateFlow.update { it.copy(isSearching = isSearching) }
            // Leaving search clears the query, which after the debounce refetches the list with no
            // filter.
            if (!isSearching) {

                onSearchQueryChange("")
            }
        }
    }

    fun onPageSelected(pageIndex: Int) {
        viewModelScope.launch {
            // Maps the page index to a list type by ordinal and ignores an index with no matching
            // entry. It only resubscribes and does not fetch.
            GiveawayListType.entries.find { it.ordinal == pageIndex }?.let { newItem ->
                observeData(newItem, isLoadingMore = true)
            }
        }
    }

    fun onTabChange(data: TabItem) {
        viewModelScope.launch {
            // Finds the tapped tab by equality in the current tab list. The returned state is used
            // right away, so the list type comes from the new selection.
            val state = viewStateFlow.updateAndGet {
                it.copy(
                    selectedTabIndex = viewStateFlow.value.tabs.indexOf(data)
                )
            }
            runSafely {
                val listType = getSelectedListType(state)
                getGiveawayPagedResource(listType).fetch(
                    GiveawayPagedResource.Params(
                        request = buildRequest(getSelectedSortType(listType)),
                        refresh = true
                    )
                )
                observeData(listType, resetState = true)
            }
        }
    }

    /**
     * Resets the single event slot to None once the screen has handled the event.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(GiveawayListEvent.None)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Refreshing is shown first; observeData's first emission sets it back to None.
            eventFlow.emit(GiveawayListEvent.Refreshing)
            val listType = getSelectedListType()
            getGiveawayPagedResource(listType)
                .fetch(
                    GiveawayPagedResource.Params(
                        request = buildRequest(),
                        refresh = true
                    )
                )

            // Resubscribes without resetting to Loading, so current items stay visible during the
            // refresh.
            observeData(listType)
        }
    }

    private fun getEmptyMessageTitle(listType: GiveawayListType): String {
        return when( listType) {
            GiveawayListType.ACTIVE -> internalResourceProvider.getString(
                SharedRes.Strings.giveawaysActiveEmptyTitle
            )
            GiveawayListType.ENDED -> internalResourceProvider.getString(
                SharedRes.Strings.giveawaysEndedEmptyTitle
            )
        }


    }

    /**
     * Only the ACTIVE list has an empty-state message. ENDED gets null, so its Empty state carries
     * a title alone.
     */
    private fun getEmptyMessage(listType: GiveawayListType): String? {
        return internalResourceProvider.getString(
            SharedRes.Strings.giveawaysActiveEmptyMessage
        ).takeIf { listType == GiveawayListType.ACTIVE }
    }

    private fun createInitialViewState(): GiveawayListViewState {
        val listType = GiveawayListType.ACTIVE
        // Tab contentIds are list type ordinals, which getSelectedListType maps back to the enum.
        return GiveawayListViewState(
            tabs = listOf(
                TabItem(
                    listType.ordinal,
                    internalResourceProvider.getString(
                        SharedRes.Strings.giveawaysTabActive
                    ),
                    null
                ),
                TabItem(
                    GiveawayListType.ENDED.ordinal,
                    internalResourceProvider.getString(
                        SharedRes.Strings.giveawaysTabEnded
                    ),
                    null
                )
            ),
            selectedTabIndex = 0,
            searchQuery = "",
            isSearching = false,
            sortLabel = getSortLabel(getSelectedSortType(listType)),
            listState = GiveawayListViewState.ListState.Loading
        )
    }

    private fun buildListState(
        giveaways: List<Giveaway>,
        listType: GiveawayListType,
        emptyMessageTitle: String? = getEmptyMessageTitle(listType),
        emptyMessage: String? = getEmptyMessage(listType)
    ): GiveawayListViewState.ListState {
        // An empty list yields Empty with the tab's texts; otherwise viewDataMapper converts the
        // items together with the list type.
        return if (giveaways.isEmpty())
            GiveawayListViewState.ListState.Empty(
                emptyMessageTitle = emptyMessageTitle,
                emptyMessage = emptyMessage,
            )
        else GiveawayListViewState.ListState.Content(
            giveaways =
                viewDataMapper.map(
                    ViewDataMapper.Params(
                        giveaways = giveaways,
                        listType = listType
                    )
                )
        )
    }

    private fun getSelectedSortType(listType: GiveawayListType = getSelectedListType()): SortType {
        // Throws if the map has no entry for the list type. Both entries used in this file, ACTIVE
        // and ENDED, have one.
        return getSortTypes()[listType] ?: throw IllegalStateException("Unable to detect sorting type")
    }

    private fun getSelectedListType(viewState: GiveawayListViewState = viewStateFlow.value): GiveawayListType {
        // Uses the selected tab's contentId, not its position, to find the list type; first throws
        // if no enum ordinal matches.
        val contentId = viewState.tabs[viewState.selectedTabIndex].contentId
        return GiveawayListType.entries
            .first { it.ordinal == contentId }
    }

    private fun getSortTypes(): Map<GiveawayListType, SortType> = sortTypes
    private fun getListsByType(): Map<GiveawayListType, List<SortOption>> = listsByType
    /**
     * Defaults to the currently selected tab.
     */
    private fun getGiveawayPagedResource(listType: GiveawayListType = getSelectedListType()): GiveawayPagedResource {
        return when (listType) {
            GiveawayListType.ACTIVE -> activeGiveawaysPagedResource
            GiveawayListType.ENDED -> endedGiveawaysPagedResource
        }
    }

    private fun getSortLabel(type: SortType): String {
        return internalResourceProvider.getString(
            when (type) {
                SortType.TIME_LEFT -> SharedRes.Strings.giveawaysSortTimeLeft
                SortType.DATE_ADDED -> SharedRes.Strings.giveawaysSortDateAdded
                SortType.DATE_ENDED -> SharedRes.Strings.giveawaysSortDateEnded
            }
        )
    }

}
