/*
 * Runs the checkout screen for redeeming a store item. initData asks the subclass for facility
 * details and loads the item details and BrasaVio balance. From these it builds the payment and
 * delivery lists and publishes a PaymentState.Payment on viewState. Card changes, CSC edits and
 * method picks then copy that state, while one-shot requests for the card screen go out on events
 * as CardState values until acknowledgeEvent resets them. onPayClick checks the chosen method,
 * submits a CheckoutYardsStoreItemRequest and replaces the state with PaymentState.Success. The
 * fields facility, brasaVioBalance and selectedCard persist between loads, so a reload can tell
 * what changed.
 */
package app.yards.redeem

import analytics.events.AnalyticsEvent2
import analytics.events.CardProperties
import androidx.lifecycle.viewModelScope
import app.facility.Facility
import app.lanbeto.BrasaVioRepository
import app.payment.PaymentSource
import app.service.ContentValidator
import app.service.IsCscInputValidUseCase
import app.service.UpdatePaymentMethodsCscUseCase
import app.yards.repository.YardsRepository
import checkout.state.CardState
import checkout.state.PaymentState
import com.evsara.shared.common.models.exceptions.UnableToProcessCreditCardException
import delivery.method.DeliveryMethod
import app.payment.IdResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import redeem.RedeemInput
import payment.card.AddCardResult
import payment.card.PayOption
import localization.ResourceIds
import dialog.DialogState
import alerts.AlertUi
import viewmodel.BaseSharedViewModel
import yards.CheckoutYardsStoreItemRequest
import yards2.FormatYardsPriceUseCase
import yards2.GetFacilityNameEntriesUseCase
import yards2.GetPaymentMethodsUseCase
import yards2.GetYardsRedemptionCostEntriesUseCase

/**
 * Subclasses must supply loadCheckoutDetails and may override onLoadingChanged; loading, selection
 * and checkout all happen here.
 */
abstract class BaseRedeemItemViewModel(
    private val yardsRepository: YardsRepository,
    private val brasaVioRepository: BrasaVioRepository,
    private val paymentRepository: IdResult,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val getYardsRedemptionDeliveryMethodsUseCase: GetFacilityNameEntriesUseCase,
    private val getYardsRedemptionCostEntriesUseCase: GetYardsRedemptionCostEntriesUseCase,
    private val isCscInputValidUseCase: IsCscInputValidUseCase,
    private val updatePaymentMethodsCscUseCase: UpdatePaymentMethodsCscUseCase,
    private val isCscMissingFromPaymentMethodUseCase: ContentValidator
) : BaseSharedViewModel() {
    /**
     * Set by initData(input); reading it earlier throws UninitializedPropertyAccessException, so
     * initData must be the first call.
     */
    lateinit var input: RedeemInput
    /**
     * Payment source from the previous load, kept to detect a card change on the next one; null
     * until the first load, which keeps the card-changed branch from firing then.
     */
    private var facility: PaymentSource? = null
    /**
     * Balance offered on the previous load, or null when BrasaVio was disabled or nothing has
     * loaded yet.
     */
    private var brasaVioBalance: Double? = null
    /**
     * Card returned with a CSC from the add-card flow; while set, its CSC is sent with the request
     * and the missing-CSC check is skipped; any payment failure clears it.
     */
    private var selectedCard: AddCardResult? = null
    private val viewStateFlow: MutableStateFlow<PaymentState> =
        MutableStateFlow(PaymentState.Initial)
    internal val viewState: StateFlow<PaymentState> get() = viewStateFlow

    /**
     * One-shot requests are held as state until acknowledgeEvent sets Idle; StateFlow drops a
     * value equal to the current one, so an identical event sent again without a reset reaches no
     * collector.
     */
    private val eventsFlow: MutableStateFlow<CardState> = MutableStateFlow(CardState.Idle)
    internal val events: StateFlow<CardState> get() = eventsFlow

    fun initData(input: RedeemInput) {
        this.input = input
        runSafely {
            initData(false)
        }
    }

    /**
     * fetch is only forwarded to getStoreItemDetails: initData(input) passes false, onCardChanged
     * passes true.
     */
    private suspend fun initData(fetch: Boolean) {
        val facilityInfo = loadCheckoutDetails()
        val checkoutDetails = yardsRepository.getStoreItemDetails(input.id, fetch)
        val balance = brasaVioRepository.getBrasaVioBalance().amount
        // BrasaVio is offered only when the facility enables it; null here removes it from the
        // payment methods and counts as a balance change.
        val brasaVioBalanceNew = if (facilityInfo.brasaVioEnabled) balance else null
        // Null on the first load and after resetViewState or Success, which makes the selection
        // and the delivery list start from their defaults.
        val paymentState = viewStateFlow.value as? PaymentState.Payment
        val isCardChanged = facility != checkoutDetails.paymentSource
        val isBrasaVioBalanceChanged = brasaVioBalance != brasaVioBalanceNew
        val paymentMethods : List<DeliveryMethod> = getPaymentMethodsUseCase.getPaymentMethods(brasaVioBalanceNew, checkoutDetails.paymentSource, facilityInfo.brasaVioName)
        // Priority order: a newly changed card wins, then a changed BrasaVio balance, then the
        // previous selection, else the first entry. Any index not found falls back to 0.
        val selectedPaymentMethodPosition =
            when {
                // Example: the last load saw card A and this one sees card B, with methods
                // [BrasaVio, Card B]; indexOfFirst matches Card B's id and selects position 1.
                facility != null && isCardChanged -> {
                    val index = paymentMethods.indexOfFirst { deliveryMethod ->
                        deliveryMethod is DeliveryMethod.Card &&
                                deliveryMethod.id == checkoutDetails.paymentSource?.id
                    }
                    if (index > -1) index else 0
                }

                // Fires only if BrasaVio was offered last time; a move from 50.0 to 30.0 reselects
                // the BrasaVio entry, and if the new list has none, indexOfFirst gives -1 and
                // position 0 is used.
                brasaVioBalance != null && isBrasaVioBalanceChanged -> {
                    val index = paymentMethods.indexOfFirst { deliveryMethod ->
                        deliveryMethod is DeliveryMethod.BrasaVio
                    }
                    if (index > -1) index else 0
                }

                paymentState != null -> {
                    val position = paymentState.selectedPaymentMethodPosition
                    // The list can shrink between refreshes, for example when BrasaVio becomes
                    // disabled, so an old position past the end is reset to 0 instead of being
                    // kept.
                    if (position < paymentMethods.size) position else 0
                }

                else -> 0
            }
        // Updated only after the comparisons above; storing them earlier would make the change
        // flags always false.
        facility = checkoutDetails.paymentSource
        brasaVioBalance = brasaVioBalanceNew
        // Delivery methods and their selection are kept from the previous Payment state, so a
        // reload after a card change doesn't undo the user's delivery choice; they are built only
        // when there is no such state.
        val deliveryMethods = paymentState?.deliveryMethods ?: getYardsRedemptionDeliveryMethodsUseCase.getFacilityEntries(facilityInfo.name)
        val deliveryMethodPosition = paymentState?.selectedDeliveryMethodPosition ?: 0
        val costEntries =
            getYardsRedemptionCostEntriesUseCase.getRedemptionCostEntries(checkoutDetails, input)
        val yardsPriceFormatted = formatYardsPriceUseCase.formatYardsPrice(input.yards,checkoutDetails.totalAmount)
        viewStateFlow.emit(
            PaymentState.Payment(
                deliveryMethods = deliveryMethods,
                selectedDeliveryMethodPosition = deliveryMethodPosition,
                paymentMethods = paymentMethods,
                selectedPaymentMethodPosition = selectedPaymentMethodPosition,
                costEntries = costEntries,
                totalPrice = yardsPriceFormatted,
                isDisabled = input.disabled
            )
        )
    }

    /**
     * Retrieves the required details for checkout.  This function should be implemented by subclasses to provide
     * the specific `Facility` for the item being redeemed.
     *
     * @return A `Facility` containing the necessary details for checkout.
     */
    abstract suspend fun loadCheckoutDetails(): Facility

    /**
     * No-op by default; called only after a successful checkout.
     */
    open fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * The reload runs first so the new card is in the state onPayClick reads; acknowledgeEvent
     * clears the pending ChangeCard request; a result with a CSC is remembered and pays at once.
     */
    fun onCardChanged(result: AddCardResult) {
        runSafely {
            initData(true)
            acknowledgeEvent()
            if (result.csc != null) {
                selectedCard = result
                onPayClick()
            }
        }
    }

    fun onChangeCardClick() {
        runSafely {
            val paymentAttributes = paymentRepository.getPaymentAttributes()
            trackEvent(
                AnalyticsEvent2.Yards.ReplaceCardBtn(
                    requiresCsc = paymentAttributes.requiresCscForCheckout,
                    supportsCsc = paymentAttributes.requiresCscForNewCard
                )
            )
            // PayOption.None opens card replacement without paying afterwards, unlike the
            // PayAtOnce path in onCreditCardRequired.
            eventsFlow.emit(CardState.ChangeCard(PayOption.None))
            trackEvent(
                AnalyticsEvent2.Yards.AddCardViewed(
                    location = CardProperties.CardOptions.AddCardLocation.CardLocation.PAYMENT_METHOD,
                    requiresAddress = paymentAttributes.requiresAddress,
                    requiresCsc = paymentAttributes.requiresCscForCheckout,
                    supportsCsc = paymentAttributes.requiresCscForNewCard,
                    addCardAndPay = false
                )
            )
        }
    }

    /**
     * Input the validator rejects is ignored and the state stays unchanged; edits are applied only
     * while a Payment state is shown.
     */
    fun onCscChange(value: String) {
        if (!isCscInputValidUseCase(value)) return
        val paymentState = viewStateFlow.value as? PaymentState.Payment ?: return
        viewModelScope.launch {
            viewStateFlow.emit(
                paymentState.copy(
                    paymentMethods = updatePaymentMethodsCscUseCase(paymentState.paymentMethods, value)
                )
            )
        }
    }

    fun onCscInfoClick() {
        viewModelScope.launch {
            eventsFlow.emit(CardState.Empty)
        }
    }

    /**
     * The state is captured before the request, so the error handler restores the list from this
     * snapshot, not from any later state.
     */
    fun onPayClick() {
        val paymentState = viewStateFlow.value as? PaymentState.Payment ?: return
        runSafely(
            showLoading = true,
            errorHandled = {
                viewStateFlow.emit(
                    paymentState.copy(
                        paymentMethods = updatePaymentMethodsCscUseCase.last(paymentState.paymentMethods)
                    )
                )
                if (it is UnableToProcessCreditCardException) {
                    // onCreditCardRequired runs while selectedCard is still set, so its details go
                    // into PayAtOnce before the next line clears it; a card failure without a
                    // selected card emits nothing on events.
                    if (selectedCard != null) onCreditCardRequired()
                } else eventsFlow.emit(CardState.Close)
                selectedCard = null
                false
            }
        ) {
            // The position was clamped by initData or onPaymentMethodCheckChange; an empty list
            // would still make get throw.
            val selectedPaymentMethod = paymentState.paymentMethods.get(paymentState.selectedPaymentMethodPosition)
            if (selectedPaymentMethod is DeliveryMethod.NoCardAdded) {
                onCreditCardRequired()
                return@runSafely
            } else if (selectedCard == null && isCscMissingFromPaymentMethodUseCase.hasContent(selectedPaymentMethod)) {
                viewStateFlow.emit(
                    paymentState.copy(
                        paymentMethods = updatePaymentMethodsCscUseCase(paymentState.paymentMethods)
                    )
                )
                uiEventFlow.emit(
                    DialogState.ErrorDialog(
                        AlertUi(
                            title = resourceProvider.getString(ResourceIds.DimenIds.cscMissingTitle),
                            message = resourceProvider.getString(ResourceIds.DimenIds.cscMissingMessage)
                        )
                    )
                )
                trackEvent(AnalyticsEvent2.Yards.CscInputAutoFocused)
                return@runSafely
            } else {
                uiEventFlow.emit(DialogState.ProfileRefreshEvent)
                val isBrasaVioSelected = selectedPaymentMethod is DeliveryMethod.BrasaVio
                // CSC precedence: the add-card result first, then the CSC typed into the selected
                // Card entry; BrasaVio and other entries send null unless a card result exists.
                val request = CheckoutYardsStoreItemRequest(
                    id = input.id,
                    useBrasaVio = isBrasaVioSelected,
                    csc = selectedCard?.csc
                        ?: (selectedPaymentMethod as? DeliveryMethod.Card)?.csc?.value
                )
                // If this throws, control goes to errorHandled above, so neither onLoadingChanged
                // nor Success is reached.
                yardsRepository.checkoutStoreItem(request)
                // Called only after a successful submit; the flag tells subclasses whether
                // BrasaVio was spent.
                onLoadingChanged(isBrasaVioSelected)
                uiEventFlow.emit(DialogState.Dismissed)
                viewStateFlow.emit(
                    PaymentState.Success(
                        title = resourceProvider.getFormattedString(
                            ResourceIds.DimenIds.redeemSuccessTitle,
                            input.title
                        ),
                        description = input.description,
                        buttonTitle = resourceProvider.getString(ResourceIds.DimenIds.redeemSuccessButton)
                    )
                )
            }
        }
    }

    fun onPaymentMethodCheckChange(data: DeliveryMethod) {
        val paymentState = viewStateFlow.value as? PaymentState.Payment ?: return
        viewModelScope.launch {
            // indexOf compares by equals; when no entry equals data, position 0 is selected.
            val selectedIndex = paymentState.paymentMethods.indexOf(data)
            viewStateFlow.emit(
                paymentState.copy(
                    selectedPaymentMethodPosition = if (selectedIndex < 0) 0 else selectedIndex
                )
            )
        }
    }

    /**
     * Only the screen state resets; facility and brasaVioBalance keep their values, so the next
     * initData can still take the card- or balance-changed branch while delivery choices start
     * over.
     */
    fun resetViewState() {
        viewModelScope.launch {
            viewStateFlow.emit(PaymentState.Initial)
        }
    }

    /**
     * Returning to Idle lets an identical event, such as a second ChangeCard, be emitted and
     * observed again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventsFlow.emit(CardState.Idle)
        }
    }

    /**
     * PayAtOnce, which pays right after a card is added, is offered only while a Payment state is
     * shown and new cards require a CSC; otherwise the card screen opens with PayOption.None.
     */
    private suspend fun onCreditCardRequired() {
        val paymentAttributes = paymentRepository.getPaymentAttributes()
        val paymentState = viewStateFlow.value as? PaymentState.Payment
        eventsFlow.emit(
            CardState.ChangeCard(
                if (paymentState != null && paymentAttributes.requiresCscForNewCard) {
                    PayOption.PayAtOnce(
                        amount = (paymentState.totalPrice),
                        previousResultDetails = selectedCard?.details
                    )
                } else {
                    PayOption.None
                }
            )
        )
        trackEvent(
            AnalyticsEvent2.Yards.AddCardViewed(
                location = CardProperties.CardOptions.AddCardLocation.CardLocation.CTA,
                requiresAddress = paymentAttributes.requiresAddress,
                requiresCsc = paymentAttributes.requiresCscForCheckout,
                supportsCsc = paymentAttributes.requiresCscForNewCard,
                addCardAndPay = true
            )
        )
    }
}
