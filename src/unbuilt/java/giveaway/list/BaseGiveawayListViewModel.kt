/*
 * A view model for a two-tab giveaway list (active and ended), with a sort order kept per tab,
 * debounced keyword search and paging. Each action that changes the query, sort or tab builds a
 * GiveawayRequest from the current view state and sets it as the key of the paged resource for the
 * selected tab. It then calls observeData, which replaces the previous collection and maps that
 * resource's pages into the content of uiState. One-shot UI signals go out through events and stay
 * there until acknowledgeEvent resets them to Idle. onCreate starts the search collector and
 * onStart loads the selected tab, so both depend on the class being registered as a lifecycle
 * observer.
 */
package giveaway.list

import analytics.events.NavigationTarget
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.giveaway3.Giveaway
import app.giveaway3.GiveawayRequest
import app.giveaway3.GiveawaySortOrder
import app.giveaway.paging.AvailableGiveawaysPagedResource
import app.giveaway.paging.BaseGiveawaysPagedResource
import app.giveaway.paging.EnteredGiveawaysPagedResource
import app.resources.ResourceProvider
import app.ui.tabs.FeedTab
import app.giveaways.mapper.GiveawayViewDataMapper
import giveaway.list.model.GiveawayListEvent
import app.giveaway5.GiveawayListType
import app.giveaway5.GiveawayListType.ACTIVE
import app.giveaway5.GiveawayListType.ENDED
import app.giveaway5.GiveawayListViewState
import app.giveaway5.SortOptionViewData
import giveaway.repository.GiveawayRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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
import shared.resources.R
import viewmodel.BaseSharedViewModel

abstract class BaseGiveawayListViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val activeGiveawaysPagedResource: AvailableGiveawaysPagedResource,
    private val endedGiveawaysPagedResource: EnteredGiveawaysPagedResource,
    private val viewDataMapper: GiveawayViewDataMapper,
    private val internalResourceProvider: ResourceProvider
) : BaseSharedViewModel(), DefaultLifecycleObserver {

    /**
     * The sort order chosen for each list type, seeded with one default per type and rewritten by
     * onPageSelected. createInitialState reads this map while uiState is being initialised, so it
     * must stay declared above uiState, or its lazy delegate would still be null at that point.
     */
    private val sortTypeByListType by lazy {
        GiveawayListType.values().associateWith {
            when (it) {
                GiveawayListType.ACTIVE -> GiveawaySortOrder.TIME_LEFT
                GiveawayListType.ENDED -> GiveawaySortOrder.DATE_ENDED
            }
        }.toMutableMap()
    }

    /**
     * The picker options for each list type. Their ids are GiveawaySortOrder ordinals, which
     * onFilterClick and onPageSelected map back to sort orders.
     */
    private val sectionsByListType by lazy {
        mapOf(
            GiveawayListType.ACTIVE to createSortOptions(GiveawayListType.ACTIVE),
            GiveawayListType.ENDED to createSortOptions(GiveawayListType.ENDED)
        )
    }

    private val uiState = MutableStateFlow(createInitialState())

    /**
     * Holds only the latest UI event. As a StateFlow it drops an emission equal to the current
     * value, and loadMore reads it to avoid starting a second page load.
     */
    private val channel = MutableStateFlow<GiveawayListEvent>(GiveawayListEvent.Idle)
    /**
     * Starts as null so filterNotNull skips the initial value, and no search reload happens before
     * the user types.
     */
    private val searchQueryChannel = MutableStateFlow<String?>(null)

    /**
     * The single active collection of a paged resource, replaced on every call to observeData.
     */
    private var observeJob: Job? = null

    private var searchJob: Job? = null

    abstract val navigationTarget: NavigationTarget

    val events: StateFlow<GiveawayListEvent>
        get() = channel

    fun getUiState(): StateFlow<GiveawayListViewState> = uiState

    /**
     * Each time the owner starts, the selected tab's resource gets a force-refresh key.
     * Observation then starts without emitting a Refreshing event.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        owner.lifecycleScope.launch {
            val selectedListType = getSelectedListType()
            val resource = getGiveawayPagedResource()
            val key = BaseGiveawaysPagedResource.PageKey(buildRequest(), forceRefresh = true)
            resource.setKey(key)
            observeData(selectedListType, forceRefresh = false)
        }
    }

    /**
     * Starts the search collector in viewModelScope. observeSearchQuery ignores repeat calls while
     * a collector is still alive.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch {
            observeSearchQuery()
        }
    }

    fun loadMore() {
        executeLoading {
            val resource = getGiveawayPagedResource()
            // LoadingMore stays current until acknowledgeEvent or another event replaces it, so
            // further calls do nothing until then.
            val isAlreadyLoadingMore = channel.value is GiveawayListEvent.LoadingMore
            if (resource.canLoadMore() && !isAlreadyLoadingMore) {
                channel.emit(GiveawayListEvent.LoadingMore)
                resource.loadNextPage()
            }
        }
    }

    private fun observeData(
        listType: GiveawayListType,
        forceRefresh: Boolean = false,
        showProgress: Boolean = false
    ) {
        if (showProgress) {
            uiState.update { it.copy(state = GiveawayListViewState.ContentState.Loading) }
        }

        // Tracks the first emission of the new subscription
        var isFirstEmission = true

        // Cancelling first keeps a single collector writing uiState, so pages from a previously
        // selected tab cannot overwrite the new tab's content.
        observeJob?.cancel()

        observeJob = viewModelScope.launch {
            getGiveawayPagedResource(listType).loadFlow()
                .onEach {
                    // On the first page of each new subscription, the sort title is set from the
                    // order stored for this list type.
                    if (isFirstEmission) {
                        isFirstEmission = false
                        uiState.update { state ->
                            state.copy(sortPagerTitle = getSortLabel(getSelectedSortType(listType)))
                        }
                    }
                }
                .map { page -> page.items }
                .onStart {
                    // onStart runs before any page arrives, so Refreshing is emitted ahead of the
                    // new content.
                    if (forceRefresh) channel.emit(GiveawayListEvent.Refreshing)
                }
                .map { items -> buildListState(items, listType) }
                .catch { e ->
                    handleError(e)
                }
                .collect { contentState ->
                    uiState.update { it.copy(state = contentState) }
                }
        }
    }

    private fun observeSearchQuery() {
        // Returns early when a collector is still running, so repeated onCreate calls do not stack
        // collectors.
        if (searchJob?.isActive == true) return
        searchJob = viewModelScope.launch {
            // Typing "a", "ab", "abc" within 700 ms causes one reload, for "abc". An empty string
            // still passes filterNotNull, and buildRequest turns it into a null query. The request
            // reads the query from uiState, not from the emitted value.
            searchQueryChannel
                .debounce(700)
                .filterNotNull()
                .collect {
                    val listType = getSelectedListType()
                    getGiveawayPagedResource(listType).setKey(
                        BaseGiveawaysPagedResource.PageKey(buildRequest(), forceRefresh = true)
                    )
                    observeData(listType, forceRefresh = true, showProgress = true)
                }
        }
    }

    fun onFilterClick() {
        viewModelScope.launch {
            val listType = getSelectedListType()
            // Options are matched by ordinal. selectedPosition is -1 when no option has that id.
            val selectedItemId = getSelectedSortType(listType).ordinal
            val items = sectionsByListType[listType] ?: return@launch
            val selectedPosition = items.indexOfFirst { pagerItem -> pagerItem.id == selectedItemId }
            channel.emit(GiveawayListEvent.SortOptions(items, selectedPosition))
        }
    }

    fun onItemClick(id: Int) {
        viewModelScope.launch {
            channel.emit(GiveawayListEvent.ToDetails(id))
        }
    }

    fun onSearchQueryChange(query: String) {
        viewModelScope.launch {
            // The query is written to uiState before it is emitted, so buildRequest in the search
            // collector sees the new text.
            uiState.update { it.copy(searchQuery = query) }
            searchQueryChannel.emit(query)
        }
    }

    fun onSearchStateChange(isSearching: Boolean) {
        viewModelScope.launch {
            uiState.update {
                it.copy(isSearchingByKeywords = isSearching)
            }
            // Leaving search clears the query, which after the debounce reloads the list without a
            // keyword filter.
            if (!isSearching) {
                onSearchQueryChange("")
            }
        }
    }

    fun onPageSelected(id: Int) {
        viewModelScope.launch {
            val listType = getSelectedListType()
            // first throws if id matches no GiveawaySortOrder ordinal.
            val sortOrder = GiveawaySortOrder.entries.first { it.ordinal == id }
            // The order is stored per tab so switching tabs and back restores it. It is also
            // passed to buildRequest explicitly.
            sortTypeByListType[listType] = sortOrder
            uiState.update { it.copy(sortPagerTitle = getSortLabel(sortOrder)) }
            getGiveawayPagedResource(listType).setKey(
                BaseGiveawaysPagedResource.PageKey(buildRequest(sortOrder), forceRefresh = true)
            )
            observeData(listType, forceRefresh = true, showProgress = true)
        }
    }

    fun onTabChange(data: FeedTab) {
        viewModelScope.launch {
            // updateAndGet returns the new state, so the list type below is derived from the tab
            // just selected rather than re-reading uiState.
            val newState = uiState.updateAndGet {
                it.copy(selectedTabPosition = uiState.value.tabs.indexOf(data))
            }

            executeLoading {
                val listType = getSelectedListType(newState)
                uiState.update { it.copy(sortPagerTitle = getSortLabel(getSelectedSortType(listType))) }
                getGiveawayPagedResource(listType).setKey(
                    BaseGiveawaysPagedResource.PageKey(buildRequest(), forceRefresh = true)
                )
                // Without forceRefresh no Refreshing event is sent, but showProgress switches the
                // content to Loading.
                observeData(listType, showProgress = true)
            }
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            channel.emit(GiveawayListEvent.Idle)
        }
    }

    /**
     * Refreshing is emitted here, so observeData is called without forceRefresh to avoid a second
     * Refreshing event.
     */
    fun refresh() {
        viewModelScope.launch {
            channel.emit(GiveawayListEvent.Refreshing)
            val selectedListType = getSelectedListType()
            val resource = getGiveawayPagedResource(selectedListType)
            val key = BaseGiveawaysPagedResource.PageKey(buildRequest(), forceRefresh = true)
            resource.setKey(key)
            observeData(selectedListType)
        }
    }

    // if sorting type was not set - then take it from current sorting type so we can preserve different sorting types on each tab
    private fun buildRequest(
        sortOrder: GiveawaySortOrder = getSelectedSortType(),
        searchQuery: String? = uiState.value.searchQuery
    ): GiveawayRequest {
        // A blank query such as "  " becomes null, so the request carries no keyword.
        val resolvedSearchQuery = searchQuery?.takeIf { it.isNotBlank() }
        return GiveawayRequest(
            sortOrder = sortOrder,
            query = resolvedSearchQuery
        )
    }

    private fun getGiveawayPagedResource(
        listType: GiveawayListType = getSelectedListType()
    ): BaseGiveawaysPagedResource = when (listType) {
        ACTIVE -> activeGiveawaysPagedResource
        ENDED -> endedGiveawaysPagedResource
    }

    /**
     * Tab ids hold GiveawayListType ordinals. For example, selectedTabPosition 1 gives tabs[1].id
     * == ENDED.ordinal, which resolves to ENDED.
     */
    private fun getSelectedListType(state: GiveawayListViewState = uiState.value) =
        GiveawayListType.entries
            .first { it.ordinal == state.tabs[state.selectedTabPosition].id }

    /**
     * The map is seeded with every list type, so reaching error means an entry was removed.
     */
    private fun getSelectedSortType(
        listType: GiveawayListType = getSelectedListType()
    ): GiveawaySortOrder = sortTypeByListType[listType]
        ?: error("Unable to detect sorting type")

    /**
     * ACTIVE offers two orders and ENDED offers one, so the ENDED picker has a single entry.
     */
    private fun createSortOptions(listType: GiveawayListType): List<SortOptionViewData> {
        val orders = when (listType) {
            ACTIVE -> listOf(GiveawaySortOrder.TIME_LEFT, GiveawaySortOrder.DATE_ADDED)
            ENDED -> listOf(GiveawaySortOrder.DATE_ENDED)
        }
        return orders.map { SortOptionViewData(id = it.ordinal, label = getSortLabel(it)) }
    }

    /**
     * Only the active list shows this description. ENDED yields null.
     */
    private fun getSectionTitle(listType: GiveawayListType): String? {
        val title = internalResourceProvider.getString(R.string.giveaways_title)
        return if (listType == GiveawayListType.ACTIVE) title else null
    }

    private fun getListTitle(listType: GiveawayListType): String = when (listType) {
        ACTIVE -> internalResourceProvider.getString(R.string.giveaway_list_active)
        ENDED -> internalResourceProvider.getString(R.string.giveaway_list_ended)
    }

    private fun getSortLabel(sortOrder: GiveawaySortOrder): String = when (sortOrder) {
        GiveawaySortOrder.TIME_LEFT -> R.string.giveaway_sort_ending_soon
        GiveawaySortOrder.DATE_ADDED -> R.string.giveaway_sort_latest
        GiveawaySortOrder.DATE_ENDED -> R.string.giveaway_sort_latest_ended
    }.let { internalResourceProvider.getString(it) }

    /**
     * The state starts on the first tab (ACTIVE) with Loading content and ACTIVE's default sort
     * label. Tab ids are ordinals, so getSelectedListType can map them back.
     */
    private fun createInitialState(): GiveawayListViewState {
        val tabs = listOf(
            FeedTab(
                id = GiveawayListType.ACTIVE.ordinal,
                name = internalResourceProvider.getString(R.string.giveaway_tab_active),
                null
            ),
            FeedTab(
                id = GiveawayListType.ENDED.ordinal,
                name = internalResourceProvider.getString(R.string.giveaway_tab_ended),
                null
            )
        )
        return GiveawayListViewState(
            selectedTabPosition = 0,
            searchQuery = "",
            isSearchingByKeywords = false,
            tabs = tabs,
            sortPagerTitle = getSortLabel(getSelectedSortType(ACTIVE)),
            state = GiveawayListViewState.ContentState.Loading
        )
    }

    /**
     * An empty page list becomes Empty with the list title and section description. Any items go
     * through viewDataMapper together with the list type.
     */
    private fun buildListState(
        items: List<Giveaway>,
        listType: GiveawayListType,
        title: String = getListTitle(listType),
        description: String? = getSectionTitle(listType)
    ): GiveawayListViewState.ContentState =
        if (items.isEmpty()) {
            GiveawayListViewState.ContentState.Empty(title, description)
        } else {
            GiveawayListViewState.ContentState.Data(
                viewDataMapper(GiveawayViewDataMapper.Input(items, listType))
            )
        }
}
