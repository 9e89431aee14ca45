/*
 * Drives a screen where the user picks buddies to join a booking as players, and then submits or
 * shares that booking. initData loads the processor's initial data (the player limit and the
 * players already on the booking), the buddy list and the customer info, then builds a Content
 * state through onNewData and keeps it in sync through observeBuddies. The add, remove and query
 * handlers copy the current Content state and do nothing before one exists. initialData, buddies
 * and buddyKeys are shared mutable state that those handlers read. Progress for refresh, share and
 * submit goes through actionFlow, and acknowledgeEvent returns it to Idle.
 */
package com.evsara.shared.presentation.ui.vellevex.players

import account.AccountRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsEventData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import booking.BookingDetails
import bookingplayers.BookingPlayersProcessor
import bookingplayers.BookingPlayersProcessorFactory
import buddies.BuddyRepository
import buddymodel.Buddy
import buddymodel.CustomerInfo
import buddysearch.GetBuddySearchKeysUseCase
import buddysearch.SearchBuddyUseCase
import buddyui.toBuddyItems
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dialog.DialogData
import effects.UiEffect
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import playersstate.BookingPlayersAction
import playersstate.BookingPlayersUiState
import reservations.ReservationRepository
import resources.SharedRes
import selection.PlayerSelection
import sharing.ShareMessageProvider
import sharing.toCurrentPlayer
import sharing.toReservationPlayer
import sharing.toSelectedPlayer
import yards.YardsRepository
import yardsformat.GetFormattedYardsAmountByTypeUseCase
import yardstype.YardsType

/**
 * Subclasses supply the invite flag, the booking id, the booking details and the screen analytics
 * data; everything else in the flow is shared here.
 */
abstract class  BaseBookingPlayersViewModel(
    private val buddyRepository: BuddyRepository,
    private val accountRepository: AccountRepository,
    private val reservationRepository: ReservationRepository,
    private val yardsRepository: YardsRepository,
    private val getBuddySearchKeysUseCase: GetBuddySearchKeysUseCase,
    private val searchBuddyUseCase: SearchBuddyUseCase,
    private val getFormattedYardsAmountByTypeUseCase: GetFormattedYardsAmountByTypeUseCase,
    private val bookingPlayersProcessorFactory: BookingPlayersProcessorFactory,
    private val shareMessageProvider: ShareMessageProvider,
) : BaseSharedViewModel() {

    // Abstract Data Implementers
    abstract val isInviteEnabled: Boolean

    /**
     * Used only by onShareBookingClick, for the formatted date, date-time and price in the share
     * message.
     */
    abstract suspend fun loadBookingDetails(): BookingDetails

    /**
     * Read once when the processor is created; a null id also makes onShareBookingClick return
     * without doing anything.
     */
    abstract fun getBookingId(): Int?

    abstract fun buildEventData(): AnalyticsEventData.BookingPlayers.Screen

    // Properties & Accessors
    val bookingPlayersProcessor: BookingPlayersProcessor by lazy {
        // Lazy creation defers the call to the abstract getBookingId until first use, after
        // subclass construction; the id is read only once.
        bookingPlayersProcessorFactory.create(getBookingId())
    }
    /**
     * Assigned in initData and again on every observeBuddies emission; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var initialData: BookingPlayersProcessor.InitialData
    private var buddies: List<Buddy> = emptyList()
    /**
     * Recomputed together with buddies in setBuddies, so search always uses keys for the current
     * list.
     */
    private var buddyKeys: Map<Int, String> = emptyMap()
    /**
     * Holds maxPlayers minus one from the latest initData and is only sent in analytics events;
     * observeBuddies reloads do not update it.
     */
    private var selectedCount: Int = 0
    /**
     * With no replay or buffer, an emission made while nothing collects is dropped rather than
     * queued.
     */
    private val analyticsEvents = MutableSharedFlow<AnalyticsEvent>()
    private val uiState = MutableStateFlow<BookingPlayersUiState>(BookingPlayersUiState.Loading)
    private var yardsRewardAmount: String? = null
    /**
     * Kept so observeBuddies can cancel the previous collector, leaving one observer running.
     */
    private var buddiesJob: Job? = null

    /**
     * Idle is the resting value; on a StateFlow, emitting a value equal to the current one does
     * not notify collectors.
     */
    private val actionFlow = MutableStateFlow<BookingPlayersAction>(BookingPlayersAction.Idle)
    fun getActionFlow(): StateFlow<BookingPlayersAction> = actionFlow


    // Public Properties & Accessors
    fun getUiState(): StateFlow<BookingPlayersUiState> = uiState

    /**
     * Removes already added ids before searching. For example, buddies 1, 2 and 3 with addedIds
     * [2] search over buddies 1 and 3 only.
     */
    fun filterBuddies(addedIds: List<Int>, query: String) = searchBuddyUseCase.search(
        buddies.filter { buddy -> buddy.id !in addedIds },
        query,
        buddyKeys,
    )

    // Functions
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // onStart runs on every lifecycle start, so the data is reloaded each time the screen
        // starts.
        initData()
        // Only the screen-opened event goes through this flow
        owner.lifecycleScope.launch {
            // take(1) means only the first event emitted after this start is tracked, and the
            // collector ends after it; later emissions on analyticsEvents are not collected here.
            analyticsEvents.take(1).collect { trackEvent(it) }
        }
    }

    fun setBuddies(list: List<Buddy>) {
        buddies = list
        buddyKeys = getBuddySearchKeysUseCase.getSearchKeys(list)
    }

    private fun initData() {
        // The order matters: initialData and buddies must be set before onNewData reads them.
        runSafely {
            initialData = bookingPlayersProcessor.loadInitialData()
            val buddyList = buddyRepository.getBuddies(false)
            setBuddies(buddyList)
            val customerInfo = accountRepository.getCustomerInfo(false)
            // For example, maxPlayers 4 gives 3.
            selectedCount = initialData.maxPlayers - 1
            analyticsEvents.emit(AnalyticsEvent.BookingPlayers.Opened(buildEventData(), selectedCount, buddyList.size))

            onNewData(customerInfo)
            // Receives the same customerInfo, which later rebuilds reuse without fetching it
            // again.
            observeBuddies(customerInfo)
        }
    }

    fun observeBuddies(customerInfo: CustomerInfo) {
        // Cancelling first stops two collectors from each rebuilding the state.
        buddiesJob?.cancel()
        buddiesJob = viewModelScope.launch {
            // The first emission is already handled by initData
            buddyRepository.observeBuddies()
                .drop(1)
                .onEach { list ->
                    initialData = bookingPlayersProcessor.loadInitialData()
                    // initialData is reloaded just above, so the rebuilt state reflects the
                    // processor's current players as well as the new buddies.
                    setBuddies(list)
                    onNewData(customerInfo)
                }
                .catch { processError(it) }
                .collect()
        }
    }

    // Event handling functions

    private suspend fun ensureShareReservationYardsRewardAmount(): String {
        // Fetched once and cached for the rest of the view model's life.
        if (yardsRewardAmount == null) {
            val byTypeDefinitions = yardsRepository.getYardsDefinitions(false)
            yardsRewardAmount = getFormattedYardsAmountByTypeUseCase.getFormattedAmount(
                byTypeDefinitions,
                YardsType.NEW_CUSTOMER_INVITE,
            )
        }
        // Falls back to an empty string if the use case gave null.
        return yardsRewardAmount ?: ""
    }

    /**
     * Rebuilds the whole Content state: only the query survives, and the selection resets to the
     * customer plus the initial players, dropping players added in the screen.
     */
    fun onNewData(customerInfo: CustomerInfo) {
        viewModelScope.launch {
            val state = uiState.value as? BookingPlayersUiState.Content
            // The current customer goes first when toCurrentPlayer gives a value, followed by the
            // players from initialData.
            val players = listOfNotNull(customerInfo.toCurrentPlayer()) +
                initialData.players.map { customer -> customer.toSelectedPlayer(false) }
            val newQuery = state?.query ?: ""
            // Only initialData.playerIds are excluded here, not the current customer's id.
            val filteredBuddies = filterBuddies(initialData.playerIds, newQuery).toBuddyItems()

            uiState.emit(
                BookingPlayersUiState.Content(
                    inviteEnabled = isInviteEnabled,
                    query = newQuery,
                    selection = PlayerSelection(
                        limit = initialData.maxPlayers,
                        players = players,
                        isInitialSelectionInProgress = true,
                    ),
                    buddies = filteredBuddies,
                    emptyMessage = getEmptyMessage(
                        emptyBuddies = filteredBuddies.isEmpty(),
                        emptyAddedPlayers = players.isEmpty(),
                    ),
                ),
            )
        }
    }

    /**
     * Both empty gives the no-buddies text, empty buddies with added players gives the all-added
     * text, and any other case gives null.
     */
    fun getEmptyMessage(
        emptyBuddies: Boolean,
        emptyAddedPlayers: Boolean,
    ): String? {
        return when {
            emptyBuddies && !emptyAddedPlayers -> resourceProvider.getString(SharedRes.strings.allBuddiesAddedMessage)
            emptyBuddies -> resourceProvider.getString(SharedRes.strings.noBuddiesMessage)
            else -> null
        }
    }

    fun onAddPlayerClick(playerId: Int) {
        // The state is captured before the coroutine starts, so the copy below is based on this
        // snapshot.
        val state = uiState.value as? BookingPlayersUiState.Content ?: return
        viewModelScope.launch {
            val limit = state.selection.limit
            // With a limit of 4, three players allow an add, while four show the limit dialog.
            if (state.selection.players.size != limit) {
                // An id missing from buddies adds nothing and tracks no event.
                val newPlayer = buddies.firstOrNull { buddy -> buddy.id == playerId }
                    ?.let { it.toSelectedPlayer(false) }

                newPlayer?.let {
                    val newPlayers = state.selection.players + it
                    val ids = newPlayers.map { it.id }
                    // The query is cleared, so the list is filtered only by the ids already added.
                    val newBuddies = filterBuddies(ids, "").toBuddyItems()

                    uiState.value = state.copy(
                        query = "",
                        selection = state.selection.copy(players = newPlayers),
                        buddies = newBuddies,
                        emptyMessage = getEmptyMessage(newBuddies.isEmpty(), ids.isEmpty()),
                    )

                    // Sends the stored selectedCount next to the new total of selected players.
                    trackEvent(AnalyticsEvent.BookingPlayers.PlayerAdded(selectedCount, newPlayers.size))
                }
            } else {
                mutableEvents.emit(
                    UiEffect.ShowDialog(
                        DialogData(
                            resourceProvider.getString(SharedRes.strings.playersLimitTitle),
                            resourceProvider.getFormattedString(SharedRes.strings.playersLimitMessage, limit),
                        ),
                    ),
                )
            }
        }
    }

    fun onRemovePlayerClick(id: Int) {
        val state = uiState.value as? BookingPlayersUiState.Content ?: return
        viewModelScope.launch {
            // Only players that are in initialData.playerIds or the buddy list can be removed;
            // any other id, including the current customer, shows a dialog instead.
            if (id in initialData.playerIds || buddies.any { it.id == id }) {
                // Unlike an add, a removal keeps the current query for the new filter.
                val newPlayers = state.selection.players.filter { it.id != id }
                val ids = newPlayers.map { it.id }
                val newBuddies = filterBuddies(ids, state.query).toBuddyItems()

                uiState.value = state.copy(
                    selection = state.selection.copy(players = newPlayers),
                    buddies = newBuddies,
                    emptyMessage = getEmptyMessage(newBuddies.isEmpty(), ids.isEmpty()),
                )
            } else {
                // Shows the dialog with a title and an empty message.
                mutableEvents.emit(
                    UiEffect.ShowDialog(
                        DialogData(
                            resourceProvider.getString(SharedRes.strings.cannotRemovePlayerMessage),
                            "",
                        ),
                    ),
                )
            }
        }
    }

    fun onQueryChange(value: String) {
        val state = uiState.value as? BookingPlayersUiState.Content ?: return
        viewModelScope.launch {
            // The selection is kept, and only the query and the buddy list change.
            val ids = state.selection.players.map { it.id }
            val newBuddies = filterBuddies(ids, value).toBuddyItems()

            uiState.value = state.copy(
                query = value,
                buddies = newBuddies,
                emptyMessage = getEmptyMessage(newBuddies.isEmpty(), ids.isEmpty()),
            )
        }
    }

    fun onRefreshRequest() {
        viewModelScope.launch {
            actionFlow.emit(BookingPlayersAction.Refreshing)
            // The new list reaches the UI through observeBuddies, not from this call.
            reloadBuddiesList()
        }
    }

    fun onShareBookingClick() {
        val bookingId = getBookingId() ?: return
        // On error the handler puts actionFlow back to Idle and returns false.
        runSafely(
            errorHandler = {
                acknowledgeEvent()
                false
            },
        ) {
            // Mark progress
            actionFlow.emit(BookingPlayersAction.ShareInProgress)

            // Load booking data
            val bookingData = reservationRepository.getReservation(bookingId)
            // Both the reservation and its invite link are fetched for the same booking id.
            val deepLinkURL = reservationRepository.getInviteLink(bookingId)
            val bookingDetails = loadBookingDetails()
            // Uses the cached reward amount after the first share.
            val yardsAmount = ensureShareReservationYardsRewardAmount()

            // Prepare data
            val bookingShareData = shareMessageProvider.createShareMessage(
                bookingData.courseId,
                bookingDetails.formattedDateTime,
                bookingDetails.formattedDate,
                bookingData.playersCount,
                bookingDetails.price.formatted,
                yardsAmount,
                deepLinkURL,
            )

            // On success actionFlow stays at Share until acknowledgeEvent is called.
            actionFlow.emit(BookingPlayersAction.Share(bookingShareData))

            // Event tracking
            trackEvent(
                AnalyticsEvent.BookingPlayers.BookingShared(
                    bookingData.id,
                    bookingData.courseId,
                    AnalyticsEventData.BookingPlayers.PopupAction.ADD_BUDDIES,
                ),
            )
        }
    }

    fun onSubmitClick() {
        val state = uiState.value as? BookingPlayersUiState.Content ?: return
        runSafely(
            errorHandler = {
                acknowledgeEvent()
                false
            },
        ) {
            actionFlow.emit(BookingPlayersAction.Submitting)

            // Processing: collect the selected buddies
            val selectedIds = state.selection.players.map { it.id }
            // Only buddies in the selection are submitted; the current customer and initial
            // players who are not buddies are left out. For example, selection [10, 5, 7] with
            // buddies 5 and 7 submits 5 and 7.
            val finalBuddies = buddies.filter { buddy -> buddy.id in selectedIds }
            val reservationPlayers = finalBuddies.map { it.toReservationPlayer() }

            // Processing: submit players with their guids
            val playerGuids = finalBuddies.map { it.guid }
            bookingPlayersProcessor.submitPlayers(reservationPlayers, playerGuids)

            // The third value is true only when the number submitted equals selectedCount.
            trackEvent(
                AnalyticsEvent.BookingPlayers.PlayersSubmitted(
                    selectedCount,
                    playerGuids.size,
                    selectedCount == playerGuids.size,
                ),
            )

            // Carries the inverse of isInviteEnabled.
            actionFlow.emit(BookingPlayersAction.Submitted(!isInviteEnabled))
        }
    }

    fun reloadBuddiesList(
    ) {
        runSafely(
            scope = createScope(),
            errorHandler = {
                acknowledgeEvent()
                false
            },
        ) {
            buddyRepository.refreshBuddies(true, true)
            // Resets the Refreshing state set by onRefreshRequest once the refresh completes.
            acknowledgeEvent()
        }
    }
    /**
     * Launched in viewModelScope, so the reset to Idle happens asynchronously, after this call
     * returns.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch { actionFlow.emit(BookingPlayersAction.Idle) }
    }
}
