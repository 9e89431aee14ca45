/*
 * Drives a tee-time checkout screen. Once created, it loads the facility, the customer and the
 * buddies, then follows the reservation stream. On each emission it rebuilds a MidaZoCheckoutData
 * view state and refreshes the card and golf cash payment rows. Screen state lives in
 * mutableCheckoutState, while navigation and dialog requests go through mutableEvents, which the
 * UI resets with acknowledgeEvent. Confirm runs a chain of checks before performCheckout submits
 * the booking and emits BookingCompleted. On destroy, a reservation that is neither booked nor
 * checked out is released.
 */
package app.midazo.checkout

import account.repository.AccountRepository
import addcard.AddCardMode
import payment.card.AddCardResult
import additionalinfo.AdditionalInfoViewData
import analytics.events.AnalyticsEvent
import analytics.AnalyticsParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import basestate.BaseViewState
import app.booking.BookingDetails
import booking.CheckoutRequest
import booking.mappers.BookingCostViewDataMapper
import buddy.repository.BuddyRepository
import checkbox.CheckboxTextViewData
import checkout.BookingCompletedViewData
import checkoutmodel.HeaderViewData
import checkoutmodel.PlayersViewData
import checkoutmodel.PolicyViewData
import checkoutmodel.RewardViewData
import checkoutmodel.ShareData
import checkoutmodel.TeeTimeCheckoutViewEvent
import checkout.MidaZoCheckoutViewState
import checkoututils.BookingAnalyticsDataHolder
import checkoututils.ShareMessageProvider
import checkoututils.getCardIconRes
import checkoututils.mapCustomerToPlayer
import com.evsara.shared.common.models.exceptions.UnableToProcessCreditCardException
import com.evsara.shared.repository.common.utils.ResourceNotAvailableException
import cost.FormatCostAmountUseCase
import cscusecase.IsCscInputValidUseCase
import cscusecase.IsCscMissingFromPaymentMethodUseCase
import cscusecase.UpdatePaymentMethodsCscUseCase
import customer.Buddy
import app.customer.CustomerInfo
import dialog.DialogData
import app.facility.Facility
import app.lanbeto.BrasaVioRepository
import inputfield.InputFieldViewData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import payment.PaymentRepository
import paymentmethod.PaymentMethodViewData
import paymentmodel.CreditCard
import playersdata.ReservationPlayersProvider
import promocode.CodeViewData
import app.promo.viewdata.PromoCodeSectionViewData
import app.reservation2.ReservationRepository
import reservationmodel.Discount
import reservationmodel.Reservation
import sharedres.R
import utils.DateUtils
import utils.FormatUtils
import viewmodel.BaseSharedViewModel
import app.yards.repository.YardsRepository
import yardsearned.YardsEarnedViewData
import yards2.GetFormattedYardsAmountByTypeUseCase
import yardsmodel.YardsRewardType

/**
 * Most handlers read the current state, return early unless it is MidaZoCheckoutData, and emit a
 * changed copy. Calls made before the first reservation emission therefore change nothing.
 */
abstract class BaseMidaZoCheckoutViewModel(
    private val reservationRepository: ReservationRepository,
    private val brasaVioRepository: BrasaVioRepository,
    private val paymentRepository: PaymentRepository,
    private val accountRepository: AccountRepository,
    private val buddyRepository: BuddyRepository,
    private val yardsRepository: YardsRepository,
    private val reservationPlayersProvider: ReservationPlayersProvider,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val bookingCostViewDataMapper: BookingCostViewDataMapper,
    private val getFormattedYardsAmountByTypeUseCase: GetFormattedYardsAmountByTypeUseCase,
    private val isCscInputValidUseCase: IsCscInputValidUseCase,
    private val updatePaymentMethodsCscUseCase: UpdatePaymentMethodsCscUseCase,
    private val isCscMissingFromPaymentMethodUseCase: IsCscMissingFromPaymentMethodUseCase,
    private val shareMessageProvider: ShareMessageProvider,
    private val dateUtils: DateUtils,
    private val formatUtils: FormatUtils,
    private val analyticsDataHolder: BookingAnalyticsDataHolder
) : BaseSharedViewModel() {

    /**
     * Set by each reservation emission and by removePromoCode and applyPromoCode. Most handlers
     * read it, so a lateinit access before the first emission throws.
     */
    lateinit var reservation: Reservation

    /**
     * Assigned in initData before reservations are observed. buildViewState, golf cash
     * availability, checkout and sharing all read it.
     */
    lateinit var facility: Facility

    /**
     * Recomputed by updateBrasaVioAvailability on each requestPaymentMethods run. It decides
     * whether a golf cash row is built.
     */
    var isBrasaVioAvailable: Boolean = false

    /**
     * Set from the reservation, then overwritten by the repository's selected card stream.
     * onConfirmClick only reports whether it is non-null.
     */
    var selectedCard: CreditCard? = null

    /**
     * Last known golf cash amount, compared with amountDueOnline in onConfirmClick. It stays 0.0
     * until a balance is fetched or observed.
     */
    var brasaVioBalance: Double = 0.0

    /**
     * Set when checkout succeeds, so onDestroy skips the release even if the stored reservation
     * does not yet report itself as booked.
     */
    var isCheckoutCompleted: Boolean = false

    /**
     * Assigned only by a successful performCheckout. onShareClick reads it, and it only gets past
     * its guard while a BookingCompleted event, which performCheckout emits after this assignment,
     * is current.
     */
    lateinit var bookingDetails: BookingDetails

    /**
     * Loaded in initData and mapped to the lead player whenever no players block exists yet.
     */
    private lateinit var customerInfo: CustomerInfo

    /**
     * Cached text of the new-customer-invite reward, used in share messages and filled on the
     * first share.
     */
    private var yardsRewardAmount: String? = null

    /**
     * Result from the add card screen. While set, it bypasses the no-card and missing-CSC checks
     * in onConfirmClick and supplies the CSC to checkout. performCheckout clears it on both
     * success and failure.
     */
    private var addCardResult: AddCardResult? = null

    /**
     * Starts as Loading and becomes MidaZoCheckoutData after the first reservation emission.
     */
    val mutableCheckoutState: MutableStateFlow<MidaZoCheckoutViewState> =
        MutableStateFlow(MidaZoCheckoutViewState.Loading)

    /**
     * Holds only the latest UI request, so a new event replaces one the UI has not read yet. The
     * UI calls acknowledgeEvent to reset it to None.
     */
    val mutableEvents: MutableStateFlow<TeeTimeCheckoutViewEvent> =
        MutableStateFlow(TeeTimeCheckoutViewEvent.None)

    /**
     * Only used to decide whether adding players is offered in the first PlayersViewData.
     */
    private var buddies: List<Buddy> = emptyList()

    /**
     * replay = 1 keeps the latest event, so a collector started in onStart still receives one
     * emitted before it subscribed.
     */
    private val pendingAnalyticsEvents: MutableSharedFlow<AnalyticsEvent> = MutableSharedFlow(replay = 1)

    abstract suspend fun loadText(): String

    /**
     * Called first in initData; every later step reads the facility it returns.
     */
    abstract suspend fun loadFacility(): Facility

    /**
     * Decides whether buildViewState includes the AdditionalInfoViewData block.
     */
    abstract fun isAdditionalInfoVisible(): Boolean

    fun getCheckoutState(): StateFlow<MidaZoCheckoutViewState> {
        return mutableCheckoutState
    }

    fun getEvents(): StateFlow<TeeTimeCheckoutViewEvent> {
        return mutableEvents
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Each start launches a collector in the owner's scope that tracks at most one event and
        // then ends. Because of the replay cache, the same cached event is tracked again on every
        // later start.
        owner.lifecycleScope.launch {
            pendingAnalyticsEvents.take(1).collect { event -> trackEvent(event) }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Release the held reservation unless it was booked
        launchWithHandlers(persistentScope) {
            if (reservation.isBooked() || isCheckoutCompleted) return@launchWithHandlers
            reservationRepository.releaseReservation()
        }
    }

    private fun initData() {
        // The order matters: facility, customerInfo and buddies must be set before
        // initReservation, because buildViewState reads all three on the first reservation
        // emission.
        launchWithHandlers {
            facility = loadFacility()
            customerInfo = accountRepository.getCustomerInfo(false)
            buddies = buddyRepository.getBuddies(false)
            initReservation()
        }
    }

    private fun initReservation() {
        // Every reservation emission rebuilds the whole view state. Players, policy acceptance and
        // payment fields are carried over from the current state, then payment methods are
        // refreshed.
        viewModelScope.launch {
            reservationRepository.observeReservation()
                .catch { handleError(it) }
                .onEach { reservation = it }
                .map { buildViewState() }
                .collect { viewState ->
                    mutableCheckoutState.emit(viewState)
                    // Runs after the emit, so requestPaymentMethods finds MidaZoCheckoutData and
                    // can build the list.
                    requestPaymentMethods()
                }
        }
    }

    /**
     * If the state is not yet MidaZoCheckoutData, it skips building payment methods but still
     * starts observing them. Each call starts another observePaymentMethods collector, so repeated
     * reservation emissions add more collectors.
     */
    fun requestPaymentMethods() {
        launchWithHandlers {
            // Starts from the reservation's card. observePaymentMethods later replaces it with the
            // repository's selected card.
            selectedCard = reservation.selectedCard
            updateBrasaVioAvailability()
            // The balance is fetched only when golf cash is usable. A null here keeps the golf
            // cash row out of the list built below.
            val balance: Double? = if (isBrasaVioAvailable) {
                brasaVioRepository.getBrasaVioBalance().amount.also { brasaVioBalance = it }
            } else {
                null
            }
            val currentViewState = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData
            if (currentViewState == null) {
                observePaymentMethods()
                return@launchWithHandlers
            }
            val paymentMethods = buildPaymentMethods(balance, reservation.selectedCard, currentViewState)
            // Preselect golf cash when there is a positive balance
            val brasaVioIndex = if (balance != null && balance > 0.0) {
                // With a card row and a golf cash row this gives index 1. A 0.0 balance leaves
                // brasaVioIndex null, so the earlier selection is kept.
                paymentMethods.indexOfFirst { it is PaymentMethodViewData.BrasaVio }.takeIf { it > -1 }
            } else {
                null
            }
            // isPaymentRequired is set only here; buildViewState just copies it forward from the
            // previous state.
            mutableCheckoutState.emit(
                currentViewState.copy(
                    isPaymentRequired = isPaymentRequired(),
                    paymentMethods = paymentMethods,
                    selectedPaymentMethodIndex = brasaVioIndex ?: currentViewState.selectedPaymentMethodIndex
                )
            )
            observePaymentMethods()
        }
    }

    fun observePaymentMethods() {
        viewModelScope.launch {
            // combine emits only after both sources have produced a value. Because null cards are
            // filtered out, nothing arrives from here until a card is selected.
            combine(
                brasaVioRepository.observeBrasaVioBalance().map { it.amount },
                paymentRepository.observeSelectedCard().filterNotNull()
            ) { balance, card ->
                brasaVioBalance = balance
                selectedCard = card
                card
            }
                .catch { handleError(it) }
                .collect { card ->
                    val state = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData
                        ?: return@collect
                    // Golf cash is left out of the list unless updateBrasaVioAvailability last
                    // found it usable. The balance is still stored either way.
                    val balance = brasaVioBalance.takeIf { isBrasaVioAvailable }
                    mutableCheckoutState.emit(
                        state.copy(paymentMethods = buildPaymentMethods(balance, card, state))
                    )
                }
        }
    }

    fun observePlayers() {
        viewModelScope.launch {
            // Replaces the players block on every provider emission. buildViewState keeps that
            // block across later reservation updates.
            reservationPlayersProvider.players.collect { players ->
                val state = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData
                    ?: return@collect
                mutableCheckoutState.emit(state.copy(players = players))
            }
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            mutableEvents.emit(TeeTimeCheckoutViewEvent.None)
        }
    }

    /**
     * Only a result carrying a CSC restarts confirmation. With addCardResult set, onConfirmClick
     * skips the card and CSC checks, and performCheckout sends this CSC.
     */
    fun onPaymentResultReceived(result: AddCardResult) {
        acknowledgeEvent()
        if (result.csc != null) {
            addCardResult = result
            onConfirmClick()
        }
    }

    fun onCscInfoClick() {
        viewModelScope.launch {
            mutableEvents.emit(TeeTimeCheckoutViewEvent.CscInfo)
        }
    }

    fun removeRewardCode(id: Int) {
        // onError turns the loading flag off before returning false to launchWithHandlers, so a
        // failed removal does not leave the reward code loading.
        launchWithHandlers(
            onError = {
                setRewardLoading(false)
                false
            }
        ) {
            setRewardLoading(true)
            reservationRepository.removeAppliedCode(id)
            setRewardLoading(false)
        }
    }

    fun removePromoCode(id: Int) {
        launchWithHandlers(
            onError = {
                setPromoCodeLoading(false)
                false
            }
        ) {
            setPromoCodeLoading(true)
            // Keeps the reservation returned by the repository, so later reads in this view model
            // use it.
            reservation = reservationRepository.removeAppliedCode(id)
            setPromoCodeLoading(false)
        }
    }

    fun applyPromoCode(code: String) {
        launchWithHandlers(
            onError = { throwable ->
                setPromoCodeInputLoading(false)
                setPromoCodeInputError(throwable.message)
                false
            }
        ) {
            // Codes are compared case-insensitively, so typing "summer10" matches a listed
            // "SUMMER10". Only a listed code is sent to the repository; otherwise an invalid
            // dialog is shown and its message also becomes the input error.
            if (reservation.promoCodes.any { it.code.equals(code, ignoreCase = true) }) {
                setPromoCodeInputLoading(true)
                reservation = reservationRepository.applyCode(code)
                val data = analyticsDataHolder.data
                val discount = reservation.discounts.firstOrNull { it.code.equals(code, ignoreCase = true) }
                // Only a matching Discount.Amount reports its amount; any other discount kind, or
                // no match, reports 0.0.
                val discountAmount = (discount as? Discount.Amount)?.amount ?: 0.0
                val appliedCode = reservation.appliedCodes.firstOrNull { it.code.equals(code, ignoreCase = true) }
                val description = appliedCode?.description ?: ""
                trackEvent(AnalyticsEvent.Checkout.PromoCodeApplied(data, discountAmount, code, description))
                setPromoCodeInputLoading(false)
                // Resetting to None ends the PromoCodeInput event after a successful apply.
                mutableEvents.emit(TeeTimeCheckoutViewEvent.None)
            } else {
                val errorMessage = resourceProvider.getString(R.string.promo_code_invalid_message)
                commonViewState.emit(
                    BaseViewState.ShowDialog(
                        DialogData(resourceProvider.getString(R.string.promo_code_invalid_title), errorMessage)
                    )
                )
                setPromoCodeInputError(errorMessage)
            }
        }
    }

    fun onPolicyCheckChange(isChecked: Boolean) {
        viewModelScope.launch {
            val state = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData
                ?: return@launch
            // Only the acceptance flag changes; the policy text and required flag stay as built.
            mutableCheckoutState.emit(state.copy(policy = state.policy.copy(isAccepted = isChecked)))
        }
    }

    fun onPolicyClick() {
        viewModelScope.launch {
            // The last argument, false, marks the request as not coming from confirm, so
            // onPolicyAccepted will not start checkout for it.
            mutableEvents.emit(
                TeeTimeCheckoutViewEvent.ConfirmReservationPolicy(
                    reservation.policy,
                    reservation.isPolicyConfirmationRequired,
                    false
                )
            )
        }
    }

    fun onBrowsePromoCodesClick() {
        viewModelScope.launch {
            mutableEvents.emit(TeeTimeCheckoutViewEvent.BrowsePromoCodes)
        }
    }

    open fun onChangeCardClick() {
        // Tracks the change click, asks the UI for the add card screen without a cost, then tracks
        // an add card click from the payment method location.
        launchWithHandlers {
            val paymentAttributes = paymentRepository.getPaymentAttributes()
            trackEvent(
                AnalyticsEvent.Checkout.ChangeCardClick(
                    paymentAttributes.isCscRequired,
                    paymentAttributes.isPrepaymentRequired
                )
            )
            mutableEvents.emit(TeeTimeCheckoutViewEvent.AddCreditCard(AddCardMode.None))
            trackEvent(
                AnalyticsEvent.Checkout.AddCardClick(
                    AnalyticsParams.Payment.AddCard.Location.PAYMENT_METHOD,
                    paymentAttributes.provider,
                    paymentAttributes.isCscRequired,
                    paymentAttributes.isPrepaymentRequired,
                    false,
                    true
                )
            )
        }
    }

    private suspend fun onCreditCardRequired() {
        val paymentAttributes = paymentRepository.getPaymentAttributes()
        trackEvent(
            AnalyticsEvent.Checkout.AddCardClick(
                AnalyticsParams.Payment.AddCard.Location.CTA,
                paymentAttributes.provider,
                paymentAttributes.isCscRequired,
                paymentAttributes.isPrepaymentRequired,
                true,
                true
            )
        )
        // The cost is attached only when the state is loaded and prepayment is required. For
        // example, amountDueOnline 25.0 with prepayment gives WithCost with the formatted amount
        // and any earlier card info; without prepayment, takeIf yields null and None is used.
        val addCardMode = if (mutableCheckoutState.value is MidaZoCheckoutViewState.MidaZoCheckoutData) {
            AddCardMode.WithCost(
                formatCostAmountUseCase.format(reservation.amountDueOnline),
                addCardResult?.cardInfo
            ).takeIf { paymentAttributes.isPrepaymentRequired } ?: AddCardMode.None
        } else {
            AddCardMode.None
        }
        mutableEvents.emit(TeeTimeCheckoutViewEvent.AddCreditCard(addCardMode))
    }

    fun onAddPromoCodeClick() {
        viewModelScope.launch {
            mutableEvents.emit(TeeTimeCheckoutViewEvent.PromoCodeInput(InputFieldViewData(""), false))
        }
    }

    fun onChooseRewardClick() {
        viewModelScope.launch {
            mutableEvents.emit(TeeTimeCheckoutViewEvent.ChooseReward)
        }
    }

    fun onCscChange(value: String) {
        // Rejected input leaves the state untouched, so the card row keeps its last accepted CSC.
        if (!isCscInputValidUseCase.isValid(value)) return
        val state = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData ?: return
        viewModelScope.launch {
            val paymentMethods = updatePaymentMethodsCscUseCase.updateCsc(state.paymentMethods, value)
            // Entering a CSC also selects the first card row; with no card row the selection stays
            // as it was.
            val cardIndex = state.paymentMethods.indexOfFirst { it is PaymentMethodViewData.Card }
                .takeIf { it != -1 }
            mutableCheckoutState.emit(
                state.copy(
                    paymentMethods = paymentMethods,
                    selectedPaymentMethodIndex = cardIndex ?: state.selectedPaymentMethodIndex
                )
            )
        }
    }

    fun onPromoCodeValueChange(value: String) {
        // Acts only while the promo code input is the current event. The new InputFieldViewData
        // has a null error, which clears an earlier one.
        val event = mutableEvents.value as? TeeTimeCheckoutViewEvent.PromoCodeInput ?: return
        viewModelScope.launch {
            mutableEvents.emit(event.copy(input = InputFieldViewData(value, null)))
        }
    }

    fun onPaymentMethodSelected(paymentMethod: PaymentMethodViewData) {
        val state = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData ?: return
        viewModelScope.launch {
            mutableCheckoutState.emit(
                state.copy(selectedPaymentMethodIndex = state.paymentMethods.indexOf(paymentMethod))
            )
        }
    }

    fun onPolicyAccepted() {
        // Acts only while a policy confirmation request is current. A request from confirm goes
        // straight to performCheckout without rerunning onConfirmClick's checks.
        val event = mutableEvents.value as? TeeTimeCheckoutViewEvent.ConfirmReservationPolicy ?: return
        viewModelScope.launch {
            onPolicyCheckChange(true)
            if (event.isFromCheckout) {
                performCheckout()
            }
            acknowledgeEvent()
        }
    }

    fun onAddPlayers(openLocation: AnalyticsParams.Booking.OpenLocation) {
        viewModelScope.launch {
            mutableEvents.emit(TeeTimeCheckoutViewEvent.AddPlayers(openLocation))
        }
    }

    fun onBookingShared() {
        val event = mutableEvents.value as? TeeTimeCheckoutViewEvent.BookingCompleted ?: return
        viewModelScope.launch {
            // Drops the ShareData, so the completed event no longer carries a message to share.
            mutableEvents.emit(event.copy(share = null))
        }
    }

    fun performCheckout() {
        // The state is captured once here. The payment row, CSC, header and players all come from
        // this snapshot, even though the state flow changes during the call.
        val state = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData ?: return

        launchWithHandlers(
            persistentScope,
            onError = { throwable ->
                mutableCheckoutState.emit(
                    state.copy(paymentMethods = updatePaymentMethodsCscUseCase.resetCsc(state.paymentMethods))
                )
                commonViewState.emit(BaseViewState.HideLoading)
                val isHandled = if (throwable is ResourceNotAvailableException) {
                    handleError(throwable)
                    mutableEvents.emit(TeeTimeCheckoutViewEvent.Error(getErrorMessage(throwable)))
                    true
                } else if (throwable !is UnableToProcessCreditCardException) {
                    mutableEvents.emit(TeeTimeCheckoutViewEvent.None)
                    false
                } else {
                    (mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData)?.let {
                        mutableCheckoutState.emit(it.copy(isConfirmEnabled = true))
                    }
                    if (addCardResult != null) {
                        onCreditCardRequired()
                    }
                    false
                }
                addCardResult = null
                isHandled
            }
        ) {
            commonViewState.emit(BaseViewState.ShowLoading)
            (mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData)?.let {
                mutableCheckoutState.emit(it.copy(isConfirmEnabled = false))
            }
            // The index points into the snapshot's list; with a card row and a golf cash row,
            // index 1 means golf cash.
            val selectedPaymentMethod = state.paymentMethods[state.selectedPaymentMethodIndex]
            val useBrasaVio = selectedPaymentMethod is PaymentMethodViewData.BrasaVio
            // Fetched before checkout so the completed screen can show the invite reward.
            val addedPlayerRewardAmount = getFormattedYardsAmountByTypeUseCase.getAmount(
                yardsRepository.getYardsRewards(false),
                YardsRewardType.NEW_CUSTOMER_INVITE
            )
            // A CSC from the add card screen takes precedence over the one typed into the card row
            val csc = addCardResult?.csc
                ?: (selectedPaymentMethod as? PaymentMethodViewData.Card)?.cscInput?.value
            val checkoutResult = reservationRepository.checkout(
                CheckoutRequest(reservation.id, useBrasaVio, facility.isPrepaid, csc)
            )
            bookingDetails = checkoutResult.bookingDetails
            isCheckoutCompleted = true
            addCardResult = null
            // For playersCount 4, a players list of 3 counts as full and 2 does not.
            val isBookingFull = bookingDetails.players.size == bookingDetails.playersCount - 1
            trackEvent(
                AnalyticsEvent.BookingFlow.Completed(
                    analyticsDataHolder.data,
                    bookingDetails.id,
                    bookingDetails.dateTime,
                    bookingDetails.greenFee,
                    bookingDetails.amountDueOnline,
                    bookingDetails.totalAmount,
                    if (useBrasaVio) {
                        AnalyticsParams.Booking.PaymentType.GOLF_CASH
                    } else {
                        AnalyticsParams.Booking.PaymentType.CARD
                    },
                    bookingDetails.playersCount - 1,
                    bookingDetails.players.size,
                    bookingDetails.players.size == bookingDetails.playersCount - 1
                )
            )
            val header = state.header
            // The snapshot's players block is kept; without one, a block holding only the customer
            // is built.
            val players = state.players ?: PlayersViewData(
                reservation.playersCount,
                listOf(mapCustomerToPlayer(customerInfo)),
                bookingDetails.canAddPlayers
            )
            // Adding players is offered only when the booking allows it and it is not full.
            val canAddPlayers = bookingDetails.canAddPlayers && !isBookingFull
            // Stays null when the checkout result has no yards earned.
            val yardsEarned = checkoutResult.yardsEarned?.let {
                YardsEarnedViewData(formatUtils.formatAmount(it.amount, false), it.text)
            }
            // The trailing null is the share data, which onShareClick fills in later.
            mutableEvents.emit(
                TeeTimeCheckoutViewEvent.BookingCompleted(
                    BookingCompletedViewData(
                        bookingDetails.id,
                        header.dayName,
                        header.date,
                        bookingDetails.playersCount,
                        header.time,
                        bookingDetails.dateTime,
                        false,
                        players,
                        addedPlayerRewardAmount,
                        canAddPlayers,
                        yardsEarned
                    ),
                    null
                )
            )
            commonViewState.emit(BaseViewState.HideLoading)
        }
    }

    fun onConfirmClick() {
        viewModelScope.launch {
            // Checks run in order, and the first that fails stops confirmation: no card, missing
            // CSC, too little golf cash, then unaccepted policy. An add card result bypasses the
            // first two.
            val state = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData
                ?: return@launch
            val selectedPaymentMethod = state.paymentMethods.getOrNull(state.selectedPaymentMethodIndex)
            // Tracked before any check, so every tap is recorded even when checkout does not
            // start.
            trackEvent(
                AnalyticsEvent.Checkout.ConfirmClick(
                    analyticsDataHolder.data,
                    reservation.amountDueOnline,
                    selectedCard != null,
                    brasaVioBalance > 0.0
                )
            )
            if (addCardResult == null && isPaymentRequired() && selectedPaymentMethod is PaymentMethodViewData.NoCard) {
                onCreditCardRequired()
                return@launch
            }

            if (addCardResult == null && isPaymentRequired() &&
                isCscMissingFromPaymentMethodUseCase.isCscMissing(selectedPaymentMethod)
            ) {
                mutableCheckoutState.emit(
                    state.copy(paymentMethods = updatePaymentMethodsCscUseCase.markMissingCsc(state.paymentMethods))
                )
                commonViewState.emit(
                    BaseViewState.ShowDialog(
                        DialogData(
                            resourceProvider.getString(R.string.csc_missing_title),
                            resourceProvider.getString(R.string.csc_missing_message)
                        )
                    )
                )
                trackEvent(AnalyticsEvent.Checkout.CscMissing)
                return@launch
            }

            // For example, amountDueOnline 30.0 with a 20.0 balance emits the insufficient golf
            // cash event and stops.
            if (selectedPaymentMethod is PaymentMethodViewData.BrasaVio &&
                reservation.amountDueOnline > brasaVioBalance
            ) {
                trackEvent(AnalyticsEvent.Checkout.BrasaVioNotEnough(brasaVioBalance, reservation.amountDueOnline))
                mutableEvents.emit(
                    TeeTimeCheckoutViewEvent.InsufficientBrasaVio(
                        facility.brasaVioName,
                        formatCostAmountUseCase.format(brasaVioBalance),
                        formatCostAmountUseCase.format(reservation.amountDueOnline)
                    )
                )
                return@launch
            }

            val policy = state.policy
            if (policy.isRequired && !policy.isAccepted) {
                // Passing true lets onPolicyAccepted continue straight into performCheckout once
                // the policy is accepted.
                mutableEvents.emit(
                    TeeTimeCheckoutViewEvent.ConfirmReservationPolicy(
                        reservation.policy,
                        reservation.isPolicyConfirmationRequired,
                        true
                    )
                )
                return@launch
            }

            performCheckout()
        }
    }

    fun onShareClick() {
        // Acts only while the completed event is current. It marks sharing as loading, builds the
        // message from the invite link and booking details, then emits the event again with
        // ShareData and loading off.
        val event = mutableEvents.value as? TeeTimeCheckoutViewEvent.BookingCompleted ?: return

        launchWithHandlers(
            onError = {
                mutableEvents.emit(event.copy(data = event.data.copy(isShareLoading = false)))
                false
            }
        ) {
            mutableEvents.emit(event.copy(data = event.data.copy(isShareLoading = true)))

            val inviteLink = reservationRepository.getInviteLink(reservation.id)
            val message = shareMessageProvider.getShareMessage(
                bookingDetails.dateTime,
                bookingDetails.name,
                facility.timeZone,
                reservation.playersCount,
                facility.address.street,
                ensureShareReservationYardsRewardAmount(),
                inviteLink
            )
            val title = resourceProvider.getString(R.string.share_booking_title)

            // Copies the event captured at entry, so changes made to the event since then are
            // overwritten.
            mutableEvents.emit(
                event.copy(event.data.copy(isShareLoading = false), ShareData(message, title))
            )

            trackEvent(
                AnalyticsEvent.BookingFlow.Shared(
                    bookingDetails.id,
                    bookingDetails.dateTime,
                    AnalyticsParams.Booking.ShareLocation.BOOKING_COMPLETED
                )
            )
        }
    }

    private suspend fun ensureShareReservationYardsRewardAmount(): String {
        // The lookup runs only while nothing is cached, so repeated shares reuse the first result.
        if (yardsRewardAmount == null) {
            yardsRewardAmount = getFormattedYardsAmountByTypeUseCase.getAmount(
                yardsRepository.getYardsRewards(false),
                YardsRewardType.NEW_CUSTOMER_INVITE
            )
        }
        return yardsRewardAmount ?: ""
    }

    private suspend fun setPromoCodeInputLoading(isLoading: Boolean) {
        val event = mutableEvents.value as? TeeTimeCheckoutViewEvent.PromoCodeInput ?: return
        // Also clears any input error, so a new request starts without the previous message.
        mutableEvents.emit(event.copy(input = event.input.copy(error = null), isLoading = isLoading))
    }

    suspend fun setPromoCodeInputError(message: String?) {
        val event = mutableEvents.value as? TeeTimeCheckoutViewEvent.PromoCodeInput ?: return
        mutableEvents.emit(event.copy(input = event.input.copy(error = message)))
    }

    private suspend fun setPromoCodeLoading(isLoading: Boolean) {
        val state = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData ?: return
        // Only the applied code's loading flag changes. With no promo section or no applied code,
        // the section is emitted unchanged.
        val promoCode = state.promoCode?.let { section ->
            section.copy(code = section.code?.copy(isLoading = isLoading))
        }
        mutableCheckoutState.emit(state.copy(promoCode = promoCode))
    }

    suspend fun setRewardLoading(isLoading: Boolean) {
        val state = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData ?: return
        // With no reward section, the reward stays null.
        val reward = state.reward?.let { RewardViewData(it.code?.copy(isLoading = isLoading)) }
        mutableCheckoutState.emit(state.copy(reward = reward))
    }

    suspend fun buildPaymentMethods(
        balance: Double?,
        card: CreditCard?,
        state: MidaZoCheckoutViewState.MidaZoCheckoutData
    ): List<PaymentMethodViewData> {
        // The card row always comes first and golf cash second when a balance is given, so the
        // list has one or two entries. For example, balance 12.5 with no card gives NoCard then
        // BrasaVio.
        val cardMethod = if (card == null) {
            PaymentMethodViewData.NoCard
        } else {
            val type = card.type
            PaymentMethodViewData.Card(
                type.displayName,
                card.lastDigits,
                getCardIconRes(type),
                card.id,
                buildCscInputFieldViewData(state)
            )
        }
        val brasaVioMethod = if (balance != null) {
            PaymentMethodViewData.BrasaVio(
                resourceProvider.getFormattedString(
                    R.string.golf_cash_balance,
                    formatCostAmountUseCase.format(balance)
                ),
                facility.brasaVioName
            )
        } else {
            null
        }
        return listOfNotNull(cardMethod, brasaVioMethod)
    }

    suspend fun buildCscInputFieldViewData(state: MidaZoCheckoutViewState.MidaZoCheckoutData): InputFieldViewData? {
        // Carries over the CSC typed into the existing card row, so rebuilding the list keeps it.
        // When the payment attributes do not require a CSC, null is returned and the card gets no
        // CSC input.
        val cscInput = state.paymentMethods
            .filterIsInstance<PaymentMethodViewData.Card>()
            .firstOrNull()
            ?.cscInput
            ?: InputFieldViewData("")
        return if (!paymentRepository.getPaymentAttributes().isCscRequired) null else cscInput
    }

    fun getAppliedPromoCode(): CodeViewData? {
        // Both sides are lowercased; the first applied code that is also a listed promo code is
        // chosen.
        val promoCodes = reservation.promoCodes.map { it.code.lowercase() }
        val appliedCode = reservation.appliedCodes.firstOrNull { promoCodes.contains(it.code.lowercase()) }
        return appliedCode?.let { toCodeViewData(it) }
    }

    fun toCodeViewData(code: app.reservation.PromoCode): CodeViewData {
        return CodeViewData(code.id, code.code, code.description)
    }

    fun getAppliedReward(): CodeViewData? {
        // Only the first reward's codes are considered, and no rewards gives null.
        val rewardCodes = reservation.rewards.firstOrNull()?.codes?.map { it.code.lowercase() } ?: return null
        val appliedCode = reservation.appliedCodes.firstOrNull { rewardCodes.contains(it.code.lowercase()) }
        return appliedCode?.let { toCodeViewData(it) }
    }

    fun buildViewState(): MidaZoCheckoutViewState {
        // Reservation fields are rebuilt every time. Players, policy acceptance, payment
        // requirement, payment rows and selection come from the current state when one exists, so
        // user choices survive reservation updates.
        val timeZone = facility.timeZone
        val dayInfo = dateUtils.getDayInfo(reservation.dateTime, timeZone)
        val currentState = mutableCheckoutState.value as? MidaZoCheckoutViewState.MidaZoCheckoutData
        val player = mapCustomerToPlayer(customerInfo)
        val header = HeaderViewData(
            dayInfo.dayName,
            dateUtils.formatDate(reservation.dateTime, timeZone, "MMM dd, yy").uppercase(),
            dateUtils.formatDate(reservation.dateTime, timeZone, "h:mm a"),
            reservation.courseName,
            reservation.details,
            reservation.playersCount
        )
        val players = currentState?.players ?: PlayersViewData(
            reservation.playersCount,
            listOf(player),
            reservation.playersCount > 1 && buddies.isNotEmpty()
        )
        val bookingCost = bookingCostViewDataMapper.map(
            BookingCostViewDataMapper.Params(
                reservation.amountDueOnline,
                reservation.totalAmount,
                reservation.taxAmount,
                reservation.feeNames,
                reservation.greenFeeAmount,
                reservation.discounts
            )
        )
        val policyText = if (reservation.isPolicyConfirmationRequired) {
            CheckboxTextViewData(
                resourceProvider.getString(R.string.policy_agreement),
                resourceProvider.getString(R.string.policy_link)
            )
        } else {
            CheckboxTextViewData(resourceProvider.getString(R.string.policy_link))
        }
        val policy = PolicyViewData(
            policyText,
            reservation.isPolicyConfirmationRequired,
            currentState?.policy?.isAccepted ?: false
        )
        val reward = if (reservation.rewards.firstOrNull() != null) {
            RewardViewData(getAppliedReward())
        } else {
            null
        }
        val promoCode = if (reservation.promoCodes.isNotEmpty()) {
            PromoCodeSectionViewData(getAppliedPromoCode())
        } else {
            null
        }
        val isPaymentRequired = currentState?.isPaymentRequired ?: false
        val paymentMethods = currentState?.paymentMethods ?: emptyList()
        val selectedPaymentMethodIndex = currentState?.selectedPaymentMethodIndex ?: 0
        // Any amount due online puts the formatted amount on the button; at 0.0 the plain confirm
        // text is used.
        val confirmButtonText = if (reservation.amountDueOnline > 0.0) {
            resourceProvider.getFormattedString(
                R.string.pay_amount,
                formatCostAmountUseCase.format(reservation.amountDueOnline)
            )
        } else {
            resourceProvider.getString(R.string.confirm_booking)
        }
        val additionalInfo = AdditionalInfoViewData(facility.name, facility.additionalInfo)
        return MidaZoCheckoutViewState.MidaZoCheckoutData(
            header,
            players,
            bookingCost,
            policy,
            reward,
            promoCode,
            isPaymentRequired,
            paymentMethods,
            selectedPaymentMethodIndex,
            confirmButtonText,
            true,
            if (isAdditionalInfoVisible()) additionalInfo else null
        )
    }

    fun updateBrasaVioAvailability() {
        // Golf cash counts only when the facility accepts it and something is due online, so at
        // amountDueOnline 0.0 it is unavailable even with a balance.
        isBrasaVioAvailable = facility.acceptsBrasaVio && reservation.amountDueOnline > 0.0
    }

    fun isPaymentRequired(): Boolean {
        // Either condition makes payment required; a card can be required even when nothing is due
        // online.
        return reservation.isCreditCardRequired || reservation.amountDueOnline > 0.0
    }
}
