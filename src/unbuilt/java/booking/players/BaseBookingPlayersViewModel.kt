/*
 * Drives a booking's players screen: it loads the current players, the user's buddies and the
 * account, then publishes a screen state and separate one-shot events that the UI consumes. The
 * first load runs in onStart through initData, which feeds onNewData and then observeBuddies so
 * later buddy-list changes rebuild the state. Add, remove and query actions read the current
 * Content state and write back a copy with a re-run buddy search, so they do nothing until the
 * first Content state exists. Subclasses supply the player cap, whether players can change, the
 * analytics source and the facility used in the share message.
 */
package booking.players

import account.repository.AccountRepository
import analytics.events.AnalyticsEvent2
import analytics.events.AnalyticsParams
import app.checkout.factory.PlayersProcessor
import app.checkout.factory.PlayersProcessorFactory
import app.customer.Customer
import app.customer.search.toCustomerViewData
import app.customer.CustomerInfo
import app.facility.Facility
import app.reservation2.ReservationRepository
import app.midazo.InviteMessageFormatter
import app.midazo.toBookingPlayerItem
import app.midazo.toPlayerItem
import app.midazo.toMidaZoData
import app.yards4.YardEventType
import app.yards.repository.YardsRepository
import booking.state.BookingPlayersEvent
import booking.state.BookingPlayersState
import buddy.repository.BuddyRepository
import buddy.search.GetBuddySearchKeysUseCase
import buddy.search.SearchBuddyUseCase
import checkout.MidaZoBookingPlayersViewData
import yards2.GetFormattedYardsAmountByTypeUseCase
import viewmodel.BaseSharedViewModel
import dialog.DialogData
import viewmodel.event.UiEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import resources.ResourceIds

/**
 * A base ViewModel for managing booking player-related logic.
 *
 * This class manages the core logic for player management, including:
 * - Initializing player data from the [PlayersProcessor].
 * - Handling buddy search and filtering via [searchBuddyUseCase].
 * - Emitting UI state updates and one-time events.
 * - Abstract methods to be implemented by subclasses to define their specific behavior.
 *
 * @property buddyRepository Repository for buddy information.
 * @property accountRepository Repository for account information.
 * @property reservationRepository Repository for reservation-related operations.
 * @property yardsRepository Repository for yards-related operations.
 * @property getBuddySearchKeysUseCase Use case for retrieving buddy search keys.
 * @property searchBuddyUseCase Use case for searching buddies.
 * @property getFormattedYardsAmountByTypeUseCase Use case for formatting yard amounts by type.
 * @property bookingPlayersProcessorFactory Factory for creating [PlayersProcessor] instances.
 * @property shareMessageProvider Builds the booking share message.
 */
abstract class BaseBookingPlayersViewModel(
    private val buddyRepository: BuddyRepository,
    private val accountRepository: AccountRepository,
    private val reservationRepository: ReservationRepository,
    private val yardsRepository: YardsRepository,
    private val getBuddySearchKeysUseCase: GetBuddySearchKeysUseCase,
    private val searchBuddyUseCase: SearchBuddyUseCase,
    private val getFormattedYardsAmountByTypeUseCase: GetFormattedYardsAmountByTypeUseCase,
    private val bookingPlayersProcessorFactory: PlayersProcessorFactory,
    private val shareMessageProvider: InviteMessageFormatter
) : BaseSharedViewModel() {


    /**
     * Cached buddy list that add, remove, search and submit all read; replaced only through
     * setBuddies so it stays in step with buddiesWithName.
     */
    private var buddies: List<Customer> = emptyList()
    /**
     * Search keys per buddy id, derived from the cached buddies and passed to the search use case.
     */
    private var buddiesWithName: Map<Int, String> = emptyMap()

    /**
     * Assigned in initData before any Content state is emitted, so handlers that need a Content
     * state can read it.
     */
    private lateinit var initialData: PlayersProcessor.InitialData
    /**
     * One less than the allowed player count, used only in analytics events.
     */
    private var limit: Int = 0
    /**
     * Cached formatted reward amount, fetched once and reused by later shares.
     */
    private var shareText: String? = null
    /**
     * Held so a new buddy observation cancels the previous one instead of running alongside it.
     */
    private var buddiesJob: Job? = null

    private val stateFlow = MutableStateFlow<BookingPlayersState>(BookingPlayersState.Loading)
    /**
     * A StateFlow, so emitting the event already held is not delivered again; acknowledgeEvent
     * resets it to Idle so the same event can fire twice.
     */
    private val uiEventsFlow = MutableStateFlow<BookingPlayersEvent>(BookingPlayersEvent.Idle)
    private val effectsFlow = MutableSharedFlow<AnalyticsEvent2>()

    /**
     * Created on first access rather than at construction, so it reads the subclass's
     * getMaxPlayers once the subclass is fully set up.
     */
    private val playersProcessor: PlayersProcessor by lazy {
        bookingPlayersProcessorFactory.createProcessor(getMaxPlayers())
    }

    val state: StateFlow<BookingPlayersState>
        get() = stateFlow
    val events: StateFlow<BookingPlayersEvent>
        get() = uiEventsFlow

    abstract fun getMaxPlayers(): Int?
    abstract fun canAddPlayers(): Boolean
    abstract fun getAnalyticsSource(): AnalyticsParams.MidaZo.ScreenSource
    abstract suspend fun fetchBookingDetails(): Facility

    /**
     * Each start reloads the data and starts a collector that tracks only the first analytics
     * effect it receives, then stops.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        initData()
        owner.lifecycleScope.launch {
            effectsFlow
                .take(1)
                .collect { trackEvent(it) }
        }
    }

    /**
     * Fetches rewards only while nothing is cached; if formatting leaves the cache null, an empty
     * string is returned.
     */
    private suspend fun ensureShareReservationYardsRewardAmount(): String {
        if (shareText == null) {
            val rewards = yardsRepository.fetchRewards(includeByPracticePlatform = false)
            shareText = getFormattedYardsAmountByTypeUseCase.formatAmountForType(
                rewards,
                type = YardEventType.NEW_CUSTOMER_INVITE
            )
        }

        return shareText ?: ""
    }

    /**
     * Re-runs the search against the typed query, hiding every player already in the list.
     */
    fun onQueryChange(value: String) {
        val currentState = stateFlow.value as? BookingPlayersState.Content ?: return
        viewModelScope.launch {
            val hasAdded = currentState.players.players.map { it.id }
            val buddiesList = searchBuddies(hasAdded, value).toCustomerViewData()
            stateFlow.update {
                currentState.copy(
                    buddyQuery = value,
                    buddies = buddiesList,
                    bottomText = buildSummaryText(buddiesList.isEmpty(), hasAdded.isNotEmpty())
                )
            }
        }
    }

    /**
     * With a total of 4 and 3 players listed, the buddy is added, making 4; the next click finds
     * the list full and shows the limit dialog instead.
     */
    fun onAddPlayerClick(id: Int) {
        val currentState = stateFlow.value as? BookingPlayersState.Content ?: return
        viewModelScope.launch {
            val buddy = buddies.firstOrNull { it.id == id }
            if (currentState.players.players.size != currentState.players.totalPlayerCount) {
                // An id missing from the cached buddies ends the action without any change or
                // message.
                val item = buddy?.toBookingPlayerItem(false) ?: return@launch
                val added = currentState.players.players.plus(item)
                val hasAdded = added.map { it.id }
                // The query is cleared on add, so the search runs with an empty query over the
                // remaining buddies.
                val buddiesList = searchBuddies(hasAdded, "").toCustomerViewData()
                stateFlow.update {
                    currentState.copy(
                        buddyQuery = "",
                        players = currentState.players.copy(players = added),
                        buddies = buddiesList,
                        bottomText = buildSummaryText(buddiesList.isEmpty(), hasAdded.isEmpty())
                    )
                }
                trackEvent(AnalyticsEvent2.MidaZo.PlayerAdded(limit, added.size))
            } else {
                uiEvents.emit(
                    UiEvent.ShowDialog(
                        DialogData(
                            resourceProvider.getString(ResourceIds.StringIds.error_player_limit_title),
                            resourceProvider.getString(
                                ResourceIds.StringIds.error_player_limit_msg,
                                currentState.players.totalPlayerCount
                            )
                        )
                    )
                )
            }
        }
    }

    fun onRemovePlayerClick(id: Int) {
        val currentState = stateFlow.value as? BookingPlayersState.Content ?: return
        viewModelScope.launch {
            // Only players that are in the initial data or the buddy list can be removed; any
            // other id shows an error dialog with an empty message.
            val removePlayer = initialData.playerIds.contains(id) || buddies.any { it.id == id }
            if (removePlayer) {
                // The search keeps the current query, so the removed player shows up again only if
                // it matches.
                val playerItemsList = currentState.players.players.filterNot { it.id == id }
                val addedPlayerIds = playerItemsList.map { it.id }
                val buddiesList = searchBuddies(addedPlayerIds, currentState.buddyQuery).toCustomerViewData()
                stateFlow.update {
                    currentState.copy(
                        players = currentState.players.copy(players = playerItemsList),
                        buddies = buddiesList,
                        bottomText = buildSummaryText(buddiesList.isEmpty(), addedPlayerIds.isEmpty())
                    )
                }
            } else {
                uiEvents.emit(
                    UiEvent.ShowDialog(
                        DialogData(
                            resourceProvider.getString(ResourceIds.StringIds.error_remove_player_title),
                            ""
                        )
                    )
                )
            }
        }
    }

    /**
     * Order matters: initialData and buddies must be set before limit, the analytics event and
     * onNewData, which all read them.
     */
    private fun initData() {
        launchSafely {
            initialData = playersProcessor.getInitialData()
            val buddies = buddyRepository.getBuddies(isSync = false)
            setBuddies(buddies)
            val customerInfo = accountRepository.getAccount(false)
            // For example, 4 allowed players gives a limit of 3.
            limit = initialData.initialPlayersAllowed - 1
            effectsFlow.emit(
                AnalyticsEvent2.MidaZo.PlayersScreenOpened(getAnalyticsSource(), this.limit, buddies.size)
            )
            onNewData(customerInfo)
            observeBuddies(customerInfo)
        }
    }

    /**
     * Repeated starts cancel the earlier collector, so only one observer updates state.
     */
    private fun observeBuddies(customerInfo: CustomerInfo) {
        buddiesJob?.cancel()
        buddiesJob = viewModelScope.launch {
            // The first value is skipped, and each later emission reloads the processor's initial
            // data and rebuilds the whole state; an error goes to handleError and ends this
            // observation.
            buddyRepository.buddiesFlow.drop(1).onEach { buddies ->
                initialData = playersProcessor.getInitialData()
                setBuddies(buddies)
                onNewData(customerInfo)
            }.catch {
                handleError(it)
            }.collect()
        }
    }

    /**
     * Builds a fresh Content state with the account holder first, then the initial players,
     * keeping any query already typed.
     */
    private fun onNewData(customerInfo: CustomerInfo) {
        viewModelScope.launch {
            val currentState = stateFlow.value as? BookingPlayersState.Content
            val playerBookingItems = listOf(customerInfo.toPlayerItem()).plus(
                initialData.players.map { it.toBookingPlayerItem(false) }
            )
            val buddyQuery = currentState?.buddyQuery ?: ""
            // Buddies already among the initial players are left out of the search results.
            val buddiesList = searchBuddies(initialData.playerIds, buddyQuery).toCustomerViewData()
            val canChangePlayers = canAddPlayers()
            val playersData = MidaZoBookingPlayersViewData(
                totalPlayerCount = initialData.initialPlayersAllowed,
                players = playerBookingItems,
                canChangePlayers = canChangePlayers
            )
            // Replaces any previous state wholesale, so players added or removed by earlier clicks
            // are reset to the initial data.
            stateFlow.emit(
                BookingPlayersState.Content(
                    showShareBookingLabel = canChangePlayers,
                    buddyQuery = buddyQuery,
                    players = playersData,
                    buddies = buddiesList,
                    bottomText = buildSummaryText(
                        buddiesList.isEmpty(),
                        playerBookingItems.isEmpty()
                    )
                )
            )
        }
    }


    /**
     * Forces a buddy sync on the IO dispatcher; success or failure both reset the event to Idle,
     * and a changed list reaches the screen through observeBuddies.
     */
    fun reloadBuddiesList() {
        launchSafely(
            context = ioDispatcher,
            onError = {
                acknowledgeEvent()
                false
            }
        ) {
            buddyRepository.getBuddies(true, true)
            acknowledgeEvent()
        }
    }


    /**
     * Refresh is emitted first so the UI can show progress until reloadBuddiesList resets to Idle.
     */
    fun onRefreshRequest() {
        viewModelScope.launch {
            uiEventsFlow.emit(BookingPlayersEvent.Refresh)
            reloadBuddiesList()
        }
    }

    /**
     * Does nothing when the subclass gives no player cap.
     */
    fun onShareBookingClick() {
        val max = getMaxPlayers() ?: return
        launchSafely(
            onError = {
                acknowledgeEvent()
                false
            }
        ) {
            // Details, invite link and facility are loaded one after another; a failure in any of
            // them resets the event to Idle and no Share event is sent.
            uiEventsFlow.emit(BookingPlayersEvent.ShareLoading)
            val bookingDetails = reservationRepository.getBookingDetails(max)
            val inviteLink = reservationRepository.createInviteLink(max)
            val facility = fetchBookingDetails()

            // The Share event stays current until acknowledgeEvent resets it.
            uiEventsFlow.emit(
                BookingPlayersEvent.Share(
                    shareMessageProvider.createMessage(
                        bookingDetails.playTime,
                        facility.name,
                        facility.address,
                        bookingDetails.holes,
                        facility.timeZone.id,
                        ensureShareReservationYardsRewardAmount(),
                        inviteLink
                    )
                )
            )
            trackEvent(
                AnalyticsEvent2.MidaZo.BookingShared(
                    courseId = bookingDetails.courseId,
                    playTime = bookingDetails.playTime,
                    locationType = AnalyticsParams.MidaZo.ShareLocation.ADD_BUDDIES
                )
            )
        }
    }

    /**
     * Reads the player list from the state as it was when the click happened.
     */
    fun onSubmitClick() {
        val currentState = stateFlow.value as? BookingPlayersState.Content ?: return
        launchSafely(
            onError = {
                acknowledgeEvent()
                false
            }
        ) {
            uiEventsFlow.emit(BookingPlayersEvent.Submitting)
            val ids = currentState.players.players.map { it.id }
            // Only entries whose id matches a cached buddy are sent, so any listed player absent
            // from the buddy list is not passed to the processor.
            val selected = buddies.filter { ids.contains(it.id) }
            val list = selected.map { it.toMidaZoData() }
            val playerGuids = selected.map { it.customerGUID }
            playersProcessor.updatePlayers(list, playerGuids)
            // The last flag is true only when the count equals the limit, e.g. 3 buddies sent with
            // a limit of 3.
            trackEvent(
                AnalyticsEvent2.MidaZo.PlayersUpdated(
                    limit,
                    playerGuids.size,
                    limit == playerGuids.size
                )
            )
            // needsUpdate is true when the subclass does not allow adding players.
            uiEventsFlow.emit(BookingPlayersEvent.Submitted(needsUpdate = !canAddPlayers()))
        }
    }

    fun acknowledgeEvent() {
        // Reset to idle state after processing an event
        viewModelScope.launch {
            uiEventsFlow.emit(BookingPlayersEvent.Idle)
        }
    }

    /**
     * Gives the all-added text when the first flag is true and the second false, the no-buddies
     * text when both are true, and null whenever the first is false.
     */
    private fun buildSummaryText(isAdded: Boolean, isBuddies: Boolean): String? {
        return if (isAdded && !isBuddies) {
            resourceProvider.getString(ResourceIds.StringIds.players_all_buddies_added)
        } else if (isAdded) {
            resourceProvider.getString(ResourceIds.StringIds.players_no_buddies)
        } else {
            null
        }
    }

    // Buddies not among the excluded ids, matched against the query
    private fun searchBuddies(excludedIds: List<Int>, query: String): List<Customer> {
        // The excluded ids are removed before the use case sees the list, and the precomputed keys
        // are passed along with it.
        return searchBuddyUseCase.search(
            buddies = buddies.filterNot { excludedIds.contains(it.id) },
            query = query,
            preMappedBuddies = buddiesWithName
        )
    }

    /**
     * Both caches are updated together so the search keys always describe the current buddy list.
     */
    private fun setBuddies(buddies: List<Customer>) {
        this.buddies = buddies
        this.buddiesWithName = getBuddySearchKeysUseCase.getBuddies(buddies)
    }
}
