/*
 * Runs a checkout screen for a held tee-time reservation and publishes it through two state flows.
 * checkoutState carries the screen content and checkoutEvents carries the current dialog, input or
 * navigation event, which is reset to Idle when acknowledged. On create, the facility, customer
 * and buddies are loaded, then the reservation flow is collected; each emission rebuilds the
 * content and reloads payment methods and players. Confirming runs validation in onConfirmClick
 * before performCheckout, whose success marks checkout closed and emits a ShareInvite event.
 * Subclasses supply the facility and invite link, and can react through the open hooks.
 */
package com.evsara.shared.presentation.ui.vellevex.checkout

import account.AccountRepository
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import booking.BookingDetails
import buddies.BuddyRepository
import checkoutmapping.ShareMessageProvider
import checkoutmapping.cardIconRes
import checkoutmapping.toPlayer
import checkoutmodel.BookingShareData
import checkoutmodel.CheckoutEvent
import checkoutmodel.CheckoutState
import checkoutmodel.PlayersSection
import checkoutmodel.PolicySection
import checkoutmodel.PricingSection
import checkoutmodel.RewardSection
import checkoutmodel.ShareMessage
import checkoutmodel.TeeTimeHeader
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.common.utils.ResourceNotAvailableException
import costformat.FormatCostAmountUseCase
import coupons.AppliedCoupon
import coupons.CouponModel
import customer.Buddy
import customer.CustomerInfo
import dialog.DialogData
import effects.UiEffect
import facilities.Facility
import form.AmountInfo
import form.SummaryLine
import brasavio.BrasaVioRepository
import greenfees.GetGreenFeesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import navigation.Routes
import paymentoptions.PaymentOption
import payments.PaymentRepository
import paymentsource.PaymentSource
import reservationmodel.LineItem
import reservationmodel.Reservation
import reservationmodel.RewardCode
import reservationplayers.ReservationPlayersProvider
import reservations.ReservationRepository
import res.R
import rewards.InviteType
import texts.PolicyText
import utils.DateUtils
import utils.FormatUtils
import yards.YardsRepository
import yardsamount.GetFormattedYardsAmountByTypeUseCase
import yardsmodel.EarnedYards

/**
 * Most handlers cast checkoutState.value to CheckoutState.Content and return without doing
 * anything while the screen is still Initial, so UI actions before the first reservation emission
 * are ignored.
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
    private val getGreenFeesUseCase: GetGreenFeesUseCase,
    private val getFormattedYardsAmountByTypeUseCase: GetFormattedYardsAmountByTypeUseCase,
    private val shareMessageProvider: ShareMessageProvider,
    private val dateUtils: DateUtils,
    private val formatUtils: FormatUtils,
) : BaseSharedViewModel() {

    /**
     * Holds the screen content; it is Initial until buildCheckoutState produces the first Content,
     * after which every update copies the current Content.
     */
    val checkoutState: MutableStateFlow<CheckoutState> = MutableStateFlow(CheckoutState.Initial)
    /**
     * Holds one pending event at a time; a new emit replaces it, and because StateFlow skips equal
     * values, emitting Idle while already Idle changes nothing.
     */
    val checkoutEvents: MutableStateFlow<CheckoutEvent> = MutableStateFlow(CheckoutEvent.Idle)

    val checkoutEventStream: StateFlow<CheckoutEvent>
        get() = checkoutEvents
    val checkoutStateStream: StateFlow<CheckoutState>
        get() = checkoutState

    /**
     * The lateinit fields reservation, facility and customerInfo are assigned by initData and
     * initReservation, and the methods below that read them rely on that having happened first.
     */
    lateinit var reservation: Reservation

    lateinit var facility: Facility

    /**
     * Set only after repository checkout succeeds, so onDestroy keeps the reservation instead of
     * releasing it.
     */
    var checkoutClosed: Boolean = false

    lateinit var bookingDetails: BookingDetails

    /**
     * Cache filled lazily by ensureShareReservationYardsRewardAmount so repeated shares read yards
     * only once.
     */
    private var shareRewardAmount: String? = null

    /**
     * Recomputed by updateBrasaVioEligibility; it also gates whether observePaymentMethods passes
     * the balance on.
     */
    var brasaVioEligible: Boolean = false

    /**
     * Written only when the customer is eligible, from the fetched balance; onConfirmClick
     * compares dueNow against it.
     */
    var brasaVioAppliedAmount: Double = 0.0

    var paymentSource: PaymentSource? = null

    private lateinit var customerInfo: CustomerInfo

    /**
     * Buddies loaded in initData; only their emptiness is read, to decide whether a new
     * PlayersSection allows adding players.
     */
    private var players: List<Buddy> = emptyList()

    open fun onConfirmStarted() {}

    /**
     * No shown code calls this; subclasses must still provide it.
     */
    abstract suspend fun fetchInviteLink(): String?

    abstract suspend fun fetchFacility(): Facility

    /**
     * Called after a successful checkout and before the ShareInvite event is emitted, with whether
     * BrasaVio was the selected option.
     */
    open fun onCheckoutCompleted(usedBrasaVio: Boolean) {}

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The release runs on ioContext through runSafely, so the repository call is not made on
        // the calling thread.
        runSafely(ioContext) {
            // A completed booking keeps its reservation; otherwise the held tee time is released.
            if (reservation.isCompleted() || checkoutClosed) return@runSafely
            reservationRepository.releaseReservation()
        }
    }

    /**
     * Steps run in sequence inside one runSafely block, so a failure in fetchFacility or
     * getCustomer stops initReservation from starting.
     */
    private fun initData() {
        runSafely {
            facility = fetchFacility()
            customerInfo = accountRepository.getCustomer(false)
            players =
                buddyRepository.getBuddies(false)
            // Called last because buildCheckoutState reads facility, customerInfo and players.
            initReservation()
        }
    }

    private fun initReservation() {
        viewModelScope.launch {
            // catch only covers upstream failures of the reservation flow; the onEach and map
            // steps assign reservation before the state is built from it.
            reservationRepository.getReservation().catch { error ->
                reportError(error)
            }.onEach {
                reservation = it
            }.map {
                buildCheckoutState()
            }.collect { state ->
                checkoutState.emit(state)
                // Both calls run on every reservation emission, after the rebuilt state is
                // emitted, because they copy the current Content.
                requestPaymentMethods()
                observePlayers()
            }
        }
    }

    open fun onInsufficientBrasaVio() {}

    open fun onPaymentMethodMissing() {}

    open fun onCheckoutPaused() {}

    open fun onPromoApplied(
        code: String,
        amount: Double,
        name: String
    ) {}

    /**
     * Only the accepted flag changes; buildCheckoutState later carries this flag into each rebuilt
     * PolicySection.
     */
    fun onPolicyCheckChange(checked: Boolean) {
        viewModelScope.launch {
            val currentState = checkoutState.value as? CheckoutState.Content ?: return@launch
            checkoutState.emit(currentState.copy(policy = currentState.policy.copy(accepted = checked)))
        }
    }

    /**
     * The third argument false marks the dialog as opened for reading, so accepting it in
     * onPolicyAccepted does not start checkout.
     */
    fun onPolicyClick() {
        viewModelScope.launch {
            checkoutEvents.emit(
                CheckoutEvent.PolicyDialog(
                    reservation.policy,
                    reservation.policyRequired,
                    false
                )
            )
        }
    }

    /**
     * Ignored unless the promo input is showing; the typed value replaces the amount and clears
     * any previous error message.
     */
    fun onPromoCodeValueChange(value: String) {
        val currentEvent =
            checkoutEvents.value as? CheckoutEvent.PromoCodeInput ?: return
        viewModelScope.launch {
            checkoutEvents.emit(currentEvent.copy(amount = AmountInfo(value, null)))
        }
    }

    fun onConfirmClick() {
        viewModelScope.launch {
            val currentState = checkoutState.value as? CheckoutState.Content ?: return@launch
            // getOrNull keeps an empty or stale index from throwing here; a null source is
            // treated like None by the missing-card check below.
            val paymentSource = currentState.paymentMethods.getOrNull(currentState.selectedPaymentIndex)

            // The hook runs before validation, so it fires even when one of the checks below stops
            // the checkout.
            onConfirmStarted()

            when {
                // Checks run in order and only the first match acts: missing payment, then short
                // BrasaVio balance, then unaccepted required policy, then checkout. For example,
                // with requiresCard false and dueNow 0.0, no payment method is needed.
                isPaymentRequired() && (paymentSource == null || paymentSource is PaymentOption.None) -> {
                    onPaymentMethodMissing()
                    checkoutEvents.emit(CheckoutEvent.ChangeCard)
                }

                // brasaVioAppliedAmount is the whole balance read in requestPaymentMethods, e.g.
                // balance 20.0 against dueNow 35.0 blocks checkout with both amounts shown.
                paymentSource is PaymentOption.BrasaVio && reservation.dueNow > brasaVioAppliedAmount -> {
                    onInsufficientBrasaVio()
                    checkoutEvents.emit(
                        CheckoutEvent.InsufficientBrasaVio(
                            facility.brasaVioLabel,
                            formatCostAmountUseCase(brasaVioAppliedAmount),
                            formatCostAmountUseCase(reservation.dueNow),
                        )
                    )
                }

                // The confirm flag true makes onPolicyAccepted continue straight into
                // performCheckout.
                currentState.policy.required && !currentState.policy.accepted -> {
                    checkoutEvents.emit(
                        CheckoutEvent.PolicyDialog(
                            reservation.policy,
                            reservation.policyRequired,
                            true
                        )
                    )
                }

                else -> performCheckout()
            }
        }
    }

    /**
     * combine emits only after both flows have produced a value, so nothing arrives until a
     * non-null payment source is observed. Unlike requestPaymentMethods, it keeps
     * selectedPaymentIndex unchanged.
     */
    fun observePaymentMethods() {
        viewModelScope.launch {
            combine(
                brasaVioRepository.observeBalance().map { it.amount },
                paymentRepository.observePaymentMethods().filterNotNull(),
            ) { balance, paymentSource ->
                buildPaymentMethods(
                    brasaVioBalance = if (brasaVioEligible) balance else null,
                    paymentSource = paymentSource
                )
            }.catch { error ->
                reportError(error)
            }.collect { paymentMethods ->
                (checkoutState.value as? CheckoutState.Content)?.let {
                    // The balance is passed as null when not eligible, so the list then holds only
                    // the card or None entry.
                    checkoutState.emit(
                        it.copy(
                            paymentRequired = isPaymentRequired(),
                            paymentMethods = paymentMethods
                        )
                    )
                }
            }
        }
    }

    /**
     * Uses the Content captured at the start for the selected method and header, while the confirm
     * button state is updated on the latest value.
     */
    fun performCheckout() {
        val currentState = checkoutState.value as? CheckoutState.Content ?: return
        // The error handler always hides loading; ResourceNotAvailableException becomes an Error
        // event and returns true, while other errors reset events to Idle, re-enable confirm and
        // return false.
        runSafely(
            ioContext, { error ->
                mutableEvents.emit(UiEffect.HideLoading)
                if (error is ResourceNotAvailableException) {
                    reportError(error)
                    checkoutEvents.emit(CheckoutEvent.Error(processError(error)))
                    true
                } else {
                    checkoutEvents.emit(CheckoutEvent.Idle)
                    (checkoutState.value as? CheckoutState.Content)?.let {
                        checkoutState.emit(it.copy(confirmEnabled = true))
                    }
                    false
                }
            }) {
            mutableEvents.emit(UiEffect.ShowLoading)
            (checkoutState.value as? CheckoutState.Content)?.let {
                // Confirm is disabled for the duration of the call so a second tap cannot start
                // another checkout.
                checkoutState.emit(it.copy(confirmEnabled = false))
            }
            val useBrasaVio =
                currentState.paymentMethods.getOrNull(currentState.selectedPaymentIndex) is PaymentOption.BrasaVio
            // The reward amount for inviting a new customer is formatted before checkout and
            // placed in the share data.
            val yards = yardsRepository.getYards(false)
            val addedPlayerRewardAmount =
                getFormattedYardsAmountByTypeUseCase(yards, InviteType.NEW_CUSTOMER_INVITE)
            val confirmation = reservationRepository.checkout(
                reservation.id,
                useBrasaVio,
                facility.prepayRequired,
            )

            bookingDetails = confirmation.details
            // Set before the hook and the event, so a destroy after this point no longer releases
            // the reservation.
            checkoutClosed = true

            // True when exactly one place remains, e.g. 3 players out of maxPlayers 4. In that
            // case the share data offers no further adding even if canAddPlayers is true.
            val lastSpotLeft =
                bookingDetails.players.size == bookingDetails.maxPlayers - 1
            onCheckoutCompleted(useBrasaVio)

            val header = currentState.header
            // Reuses the on-screen players section when there is one; otherwise only the current
            // customer is listed.
            val playersSection = currentState.players ?: PlayersSection(
                reservation.playersCount,
                listOf(customerInfo.toPlayer()),
                bookingDetails.canAddPlayers,
            )
            // Earned yards are included only when the confirmation carries them, formatted with
            // formatAmount and the second argument false.
            val earnedYards = confirmation.earnedYards?.let {
                EarnedYards(formatUtils.formatAmount(it.amount, false), it.label)
            }
            checkoutEvents.emit(
                CheckoutEvent.ShareInvite(
                    BookingShareData(
                        bookingDetails.id,
                        header.day,
                        header.date,
                        bookingDetails.maxPlayers,
                        header.time,
                        bookingDetails.midaZo,
                        false,
                        playersSection,
                        addedPlayerRewardAmount,
                        bookingDetails.canAddPlayers && !lastSpotLeft,
                        earnedYards,
                    ),
                    null,
                )
            )
            mutableEvents.emit(UiEffect.HideLoading)
        }
    }

    /**
     * The card or None entry always comes first, and BrasaVio is appended only when a balance is
     * given. For example, a card with balance 12.5 gives [Card, BrasaVio], and no card with a null
     * balance gives [None].
     */
    fun buildPaymentMethods(
        brasaVioBalance: Double?,
        paymentSource: PaymentSource?
    ): List<PaymentOption> {
        val primaryOption = if (paymentSource != null) {
            PaymentOption.Card(
                paymentSource.cardType.displayName,
                paymentSource.last4,
                cardIconRes(paymentSource.cardType),
                paymentSource.id,
            )
        } else {
            PaymentOption.None
        }
        val groupLabel =
            brasaVioBalance?.let {
                PaymentOption.BrasaVio(
                    resourceProvider.getFormattedString(
                        R.string.golf_cash_balance,
                        formatCostAmountUseCase(it)
                    ),
                    facility.brasaVioLabel,
                )
            }
        return listOf(primaryOption, groupLabel).filterNotNull()
    }

    /**
     * The code is first checked case-insensitively against the reservation's offered promo codes,
     * so an unknown code shows a dialog and an inline error without any repository call.
     */
    fun applyPromoCode(code: String) {
        runSafely(onError = { error ->
            setLoadingState(false)
            setPromoErrorMessage(error.message)
            false
        }) {
            if (!reservation.promoCodes.any { it.code.equals(code, true) }) {
                val errorMessage = resourceProvider.getString(R.string.invalid_promo_code)
                mutableEvents.emit(
                    UiEffect.ShowDialog(
                        DialogData(
                            resourceProvider.getString(R.string.promo_code_error_title),
                            errorMessage
                        )
                    )
                )
                setPromoErrorMessage(errorMessage)
                return@runSafely
            }
            setLoadingState(true)
            reservation = reservationRepository.applyPromo(code)
            // The hook receives the amount of the line item named like the code, or 0.0 if it is
            // missing or not an Amount, and the applied code's description, or an empty string.
            onPromoApplied(
                code,
                (reservation.lineItems.firstOrNull { it.name.equals(code, true) } as? LineItem.Amount)?.amount
                    ?: 0.0,
                reservation.appliedCodes.firstOrNull { it.code.equals(code, true) }?.description
                    ?: ""
            )
            setLoadingState(false)
            checkoutEvents.emit(CheckoutEvent.Idle)
        }
    }

    /**
     * The spinner is shown on the discount coupon only, and the returned reservation replaces the
     * local one.
     */
    fun removePromoCode(index: Int) {
        runSafely(onError = {
            setDiscountLoading(false)
            false
        }) {
            setDiscountLoading(true)
            reservation = reservationRepository.removePromo(index)
            setDiscountLoading(false)
        }
    }

    /**
     * Uses the same repository removal as promo codes but toggles only the reward section's
     * loading flag.
     */
    fun removeRewardCode(index: Int) {
        runSafely(onError = {
            setRewardLoading(false)
            false
        }) {
            setRewardLoading(true)
            reservationRepository.removePromo(index)
            setRewardLoading(false)
        }
    }

    fun onAddPlayers(openLocation: Routes.AddPlayers.OpenLocation) {
        viewModelScope.launch {
            checkoutEvents.emit(CheckoutEvent.AddPlayers(openLocation))
        }
    }

    fun onAddPromoCodeClick() {
        viewModelScope.launch {
            checkoutEvents.emit(CheckoutEvent.PromoCodeInput(AmountInfo(""), false))
        }
    }

    fun onBrowsePromoCodesClick() {
        viewModelScope.launch {
            checkoutEvents.emit(CheckoutEvent.BrowsePromoCodes)
        }
    }

    /**
     * Works only while a ShareInvite event is current, and its isLoading flag is set during the
     * link and message build and cleared on both success and failure.
     */
    fun onShareClick() {
        val currentEvent =
            checkoutEvents.value as? CheckoutEvent.ShareInvite ?: return
        runSafely(onError = {
            checkoutEvents.emit(
                currentEvent.copy(booking = currentEvent.booking.copy(isLoading = false))
            )
            false
        }) {
            checkoutEvents.emit(
                currentEvent.copy(booking = currentEvent.booking.copy(isLoading = true))
            )
            val shareLink = reservationRepository.getShareLink(reservation.id)
            val message = shareMessageProvider.build(
                bookingDetails.midaZo,
                bookingDetails.confirmationNumber,
                facility.timeZone,
                reservation.playersCount,
                facility.location.name,
                ensureShareReservationYardsRewardAmount(),
                shareLink,
            )
            checkoutEvents.emit(
                currentEvent.copy(
                    booking = currentEvent.booking.copy(isLoading = false),
                    shareMessage = ShareMessage(
                        message,
                        resourceProvider.getString(R.string.share_booking_title),
                    )
                )
            )
            // The hook runs after the message is emitted, and onBookingShared later clears
            // shareMessage so the same message is not shown twice.
            onShareFinished()
        }
    }

    /**
     * Keeps the share invite but drops its message once it has been used.
     */
    fun onBookingShared() {
        val currentEvent =
            checkoutEvents.value as? CheckoutEvent.ShareInvite ?: return
        viewModelScope.launch {
            checkoutEvents.emit(currentEvent.copy(shareMessage = null))
        }
    }

    open fun onShareFinished() {
    }

    /**
     * Works only while a PolicyDialog is current, which it marks accepted. Checkout runs only if
     * the dialog was opened from confirm, and then the event is acknowledged.
     */
    fun onPolicyAccepted() {
        val currentEvent =
            checkoutEvents.value as? CheckoutEvent.PolicyDialog ?: return
        viewModelScope.launch {
            onPolicyCheckChange(true)
            if (currentEvent.confirm) {
                performCheckout()
            }
            acknowledgeEvent()
        }
    }

    /**
     * Returns the event stream to Idle, which dismisses whatever event the UI was showing.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            checkoutEvents.emit(CheckoutEvent.Idle)
        }
    }

    open fun onChangeCardClick() {
        viewModelScope.launch {
            checkoutEvents.emit(CheckoutEvent.ChangeCard)
        }
    }

    fun onChooseRewardClick() {
        viewModelScope.launch {
            checkoutEvents.emit(CheckoutEvent.ChooseReward)
        }
    }

    /**
     * Selection is stored as an index found by equality, and an option not in the list gives -1.
     * onConfirmClick turns that into a null source, which counts as missing when payment is
     * required.
     */
    fun onPaymentMethodSelected(paymentMethod: PaymentOption) {
        val currentState = checkoutState.value as? CheckoutState.Content ?: return
        viewModelScope.launch {
            checkoutState.emit(
                currentState.copy(
                    selectedPaymentIndex = currentState.paymentMethods.indexOf(paymentMethod)
                )
            )
        }

    }

    /**
     * Returns the cached string after the first call; the empty-string fallback applies only while
     * the cache is null.
     */
    private suspend fun ensureShareReservationYardsRewardAmount(): String {
        if (shareRewardAmount == null) {
            shareRewardAmount =
                getFormattedYardsAmountByTypeUseCase(yardsRepository.getYards(false), InviteType.NEW_CUSTOMER_INVITE)
        }
        return shareRewardAmount ?: ""
    }

    /**
     * Eligibility is recomputed before the list is built, because it decides whether the balance
     * is fetched at all.
     */
    fun requestPaymentMethods() {
        runSafely {
            paymentSource = reservation.paymentSource
            updateBrasaVioEligibility()

            // The balance is read only for eligible customers; brasaVioAppliedAmount otherwise
            // keeps its previous value.
            val brasaVioBalance: Double? = if (brasaVioEligible) {
                val balance = brasaVioRepository.getBalance()
                brasaVioAppliedAmount = balance.amount
                balance.amount
            } else {
                null
            }

            // Starting observation afterwards means later balance or card changes update the list
            // without changing the selection made here.
            val currentState = checkoutState.value as? CheckoutState.Content
            if (currentState != null) {
                val paymentMethods = buildPaymentMethods(brasaVioBalance, reservation.paymentSource)
                // Golf cash is preselected when the customer has a positive balance.
                val brasaVioIndex = paymentMethods
                    .takeIf { brasaVioBalance != null && brasaVioBalance > 0.0 }
                    ?.indexOfFirst { it is PaymentOption.BrasaVio }
                    ?.takeIf { it > -1 }
                checkoutState.emit(
                    currentState.copy(
                        paymentRequired = isPaymentRequired(),
                        paymentMethods = paymentMethods,
                        selectedPaymentIndex = brasaVioIndex ?: currentState.selectedPaymentIndex,
                    )
                )
            }
            observePaymentMethods()
        }
    }

    /**
     * Updates apply only when a players section exists, and only its players list is replaced.
     */
    fun observePlayers() {
        viewModelScope.launch {
            reservationPlayersProvider.players.collect { selectedPlayers ->
                (checkoutState.value as? CheckoutState.Content)?.let { state ->
                    checkoutState.emit(
                        state.copy(players = state.players?.copy(players = selectedPlayers))
                    )
                }
            }
        }
    }

    /**
     * Both conditions are needed, so a facility with BrasaVio enabled but dueNow 0.0 gives false.
     */
    fun updateBrasaVioEligibility() {
        brasaVioEligible = facility.brasaVioEnabled && reservation.dueNow > 0.0
    }

    /**
     * Applies only to the promo input event, and it clears the error message whenever loading
     * changes.
     */
    private suspend fun setLoadingState(loading: Boolean) {
        val currentEvent =
            checkoutEvents.value as? CheckoutEvent.PromoCodeInput ?: return
        checkoutEvents.emit(
            currentEvent.copy(
                amount = currentEvent.amount.copy(message = null),
                loading = loading,
            )
        )
    }

    /**
     * Changes only the message and keeps the loading flag as it was.
     */
    suspend fun setPromoErrorMessage(message: String?) {
        val currentEvent =
            checkoutEvents.value as? CheckoutEvent.PromoCodeInput ?: return
        checkoutEvents.emit(
            currentEvent.copy(
                amount = currentEvent.amount.copy(
                    message = message,
                )
            )
        )
    }

    /**
     * If the discount or its coupon is null, the state is emitted without any loading flag.
     */
    private suspend fun setDiscountLoading(loading: Boolean) {
        val currentState =
            checkoutState.value as? CheckoutState.Content ?: return
        checkoutState.emit(
            currentState.copy(
                discount = currentState.discount?.let { discount ->
                    discount.copy(coupon = discount.coupon?.copy(loading = loading))
                }
            )
        )
    }

    /**
     * The section is rebuilt from its coupon alone, with the loading flag copied in.
     */
    suspend fun setRewardLoading(loading: Boolean) {
        val currentState =
            checkoutState.value as? CheckoutState.Content ?: return
        checkoutState.emit(
            currentState.copy(
                reward = currentState.reward?.let { reward ->
                    RewardSection(reward.coupon?.copy(loading = loading))
                }
            )
        )
    }

    /**
     * Matching ignores case: an offered code SAVE10 matches an applied code save10, and the first
     * applied match is returned.
     */
    fun findMatchingCoupon(): CouponModel? {
        val appliedCodes = reservation.promoCodes.map { it.code.lowercase() }
        return reservation.appliedCodes.firstOrNull { appliedCodes.contains(it.code.lowercase()) }
            ?.let { toCouponModel(it) }
    }

    /**
     * Only the first reward group is searched, and null is returned when there is no group.
     */
    fun findReservationCoupon(): CouponModel? {
        val groupCodes = reservation.rewardGroups.firstOrNull()?.entries?.map { it.code.lowercase() }
            ?: return null
        return reservation.appliedCodes.firstOrNull { groupCodes.contains(it.code.lowercase()) }
            ?.let { toCouponModel(it) }
    }

    fun toCouponModel(code: RewardCode): CouponModel {
        return CouponModel(code.id, code.code, code.description)
    }

    /**
     * Rebuilt on each reservation emission. Policy acceptance, payment list, selected index and
     * the players section carry over from the current Content, while pricing, texts and coupons
     * come fresh from the reservation.
     */
    fun buildCheckoutState(): CheckoutState {
        val timeZone = facility.timeZone
        val dateParts = dateUtils.getDateParts(reservation.midaZo, timeZone)
        val currentState = checkoutState.value as? CheckoutState.Content
        val player = customerInfo.toPlayer()
        val header = TeeTimeHeader(
            dateParts.day,
            dateUtils.format(reservation.midaZo, timeZone, "MMM dd, yy").uppercase(),
            dateUtils.format(reservation.midaZo, timeZone, "h:mm a"),
            reservation.courseName,
            reservation.details,
            reservation.playersCount,
        )
        // For a new section, adding players is allowed only when playersCount is above 1 and the
        // customer has buddies; playersCount 1 gives false.
        val playersSection = currentState?.players ?: PlayersSection(
            reservation.playersCount,
            listOf(player),
            reservation.playersCount > 1 && players.isNotEmpty(),
        )

        // The green fee line comes first, then one line per item. A Quantity item with quantity 2
        // and unitPrice 20.0 shows 2, its name, x and the formatted 20.0, with the formatted
        // total.
        val facilityDetails = listOf(
            SummaryLine(
                getGreenFeesUseCase(reservation.playersCount, reservation.greenFee),
                formatCostAmountUseCase(reservation.greenFee)
            ),
        ) + reservation.lineItems.map { item ->
            when (item) {
                is LineItem.Amount -> SummaryLine(item.name, formatCostAmountUseCase(item.amount))
                is LineItem.Quantity -> SummaryLine(
                    "${item.quantity} ${item.name} x ${formatCostAmountUseCase(item.unitPrice)}",
                    formatCostAmountUseCase(item.total)
                )
            }
        }
        val pricing = listOf(
            SummaryLine(
                resourceProvider.getString(R.string.due_now),
                formatCostAmountUseCase(reservation.dueNow)
            ),
            SummaryLine(
                resourceProvider.getString(R.string.due_at_course),
                formatCostAmountUseCase(reservation.dueAtCourse)
            )
        )
        val pricingSection = PricingSection(facilityDetails, pricing, formatCostAmountUseCase(reservation.total))

        val policyText = if (reservation.policyRequired) {
            PolicyText(
                resourceProvider.getString(R.string.policy_required_text),
                resourceProvider.getString(R.string.policy_text)
            )
        } else {
            PolicyText(resourceProvider.getString(R.string.policy_text))
        }
        val policy = PolicySection(
            policyText,
            reservation.policyRequired,
            currentState?.policy?.accepted ?: false
        )

        // The reward section exists whenever a reward group exists, even when no applied code
        // matches and the coupon is null.
        val reward = if (reservation.rewardGroups.firstOrNull() != null) {
            RewardSection(findReservationCoupon())
        } else {
            null
        }
        val discount = if (reservation.promoCodes.isNotEmpty()) {
            AppliedCoupon(findMatchingCoupon())
        } else {
            null
        }

        // A positive dueNow shows the amount on the button, e.g. 25.0 formatted into
        // confirm_and_pay; otherwise confirm_booking is used.
        val confirmText = if (reservation.dueNow > 0.0) {
            resourceProvider.getFormattedString(
                R.string.confirm_and_pay,
                formatCostAmountUseCase(reservation.dueNow)
            )
        } else {
            resourceProvider.getString(R.string.confirm_booking)
        }
        return CheckoutState.Content(
            header,
            playersSection,
            pricingSection,
            policy,
            reward,
            discount,
            currentState?.paymentRequired ?: false,
            currentState?.paymentMethods ?: emptyList(),
            currentState?.selectedPaymentIndex ?: 0,
            confirmText,
            true,
        )
    }

    /**
     * True when a card is required or anything is due now, so a free booking needs a payment
     * method only if requiresCard is set.
     */
    fun isPaymentRequired(): Boolean {
        return reservation.requiresCard || reservation.dueNow > 0.0
    }

}
