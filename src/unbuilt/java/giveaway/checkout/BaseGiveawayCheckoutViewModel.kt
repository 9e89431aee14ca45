/*
 * Drives a giveaway checkout screen. On lifecycle creation it loads the giveaway, the matching
 * entry option and the checkout data, turns them into delivery options and cost lines, emits a
 * Loaded view state and then fills in the payment methods. Each user handler either emits a
 * modified copy of the current Loaded state or emits a one-off ViewEvent on a second state flow,
 * which holds that event until acknowledgeEvent resets it to None. Subclasses supply the giveaway,
 * session and entry option ids. Handlers that read giveaway, entry or checkoutData depend on
 * loading having assigned them first.
 */
package giveaway.checkout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.common.models.exceptions.UnableToProcessCreditCardException
import com.evsara.shared.repository.giveaway.models.PurchaseLimitException
import delivery.method.DeliveryMethodViewData
import delivery.method.PaymentMethodViewData
import app.core.TimeFormatter
import app.giveaway3.Giveaway
import app.giveaway3.GiveawayCheckoutData
import giveaway.model.GiveawayCheckoutDataRequest
import app.giveaway3.DeliveryType
import giveaway.model.EntryOption
import app.payment.PaymentSource
import app.facility.Address
import ui.model.CostEntry
import ui.model.TextFieldState
import app.service.IsCscMissingFromPaymentMethodUseCase
import app.service.IsCscInputValidUseCase
import app.service.UpdatePaymentMethodsCscUseCase
import app.usecase.utils.CurrencyFormatter
import app.checkout.pricing.OrderPropertiesFactory
import app.checkout.pricing.OrderPropertiesHolder
import analytics.events.AnalyticsEvent2
import analytics.events.AnalyticsParams
import payment.card.AddCardResult
import payment.card.PayOption
import payment.icon.cardBrandIcon
import payment.repository.PaymentRepository
import viewmodel.BaseSharedViewModel
import viewmodel.event.BaseEvent
import yards2.FormatYardsPriceUseCase
import giveaway.repository.GiveawayRepository
import giveaway.checkout.state.ViewEvent
import giveaway.checkout.state.ViewState
import host.HostEntityContextProvider
import delivery.DeliveryAddressDataHolder
import resources.ResourceIdsBase
import composable.DialogState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import analytics.events.AnalyticsEvent
import app.giveaway2.GiveawayPaymentComplete
import app.giveaway3.CheckoutGiveawayRequest

/**
 * Shared checkout logic.
 */
abstract class BaseGiveawayCheckoutViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val paymentRepository: PaymentRepository,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val isCscInputValidUseCase: IsCscInputValidUseCase,
    private val updatePaymentMethodsCscUseCase: UpdatePaymentMethodsCscUseCase,
    private val isCscMissingFromPaymentMethodUseCase: IsCscMissingFromPaymentMethodUseCase,
    // region intent vars update
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val deliveryAddressDataHolder: DeliveryAddressDataHolder,
    // endregion
    private val dateUtils: TimeFormatter,
    // region analytics tools
    private val analyticsDataHolder: OrderPropertiesHolder
    // endregion
) : BaseSharedViewModel() {

    // region util vars
    var selectedCard: PaymentSource? = null
    /**
     * Set by onCardChanged when the added card came back with a CSC. onCreditCardRequired passes
     * its details into PayAtOnce, and the error handler of the no-argument onPayClick sets it back
     * to null on every failure.
     */
    var cscResult: AddCardResult? = null
    // endregion

    // region state
    private val viewStateFlow = MutableStateFlow<ViewState>(ViewState.Initial)
    // endregion

    // region data
    lateinit var checkoutData: GiveawayCheckoutData
    // endregion

    // region analytics vars
    lateinit var giveaway: Giveaway
    /**
     * The entry option whose id matches getEntryOptionId. It supplies the first cost line, the
     * product price and the analytics order properties.
     */
    lateinit var entry: EntryOption
    // endregion

    private val eventFlow = MutableStateFlow<ViewEvent>(ViewEvent.None)

    /**
     * These ids are called again for every repository request and lookup rather than stored. The
     * giveaway, entry and checkout data loads therefore all use whatever they return at that
     * moment.
     */
    abstract fun getGiveawayId(): Int
    abstract fun getSessionId(): Int
    abstract fun getEntryOptionId(): Int

    // region initialization
    private fun initData() {
        // If any step before the Loaded emit throws, including a missing entry option, the handler
        // emits LoadingFailed and returns false. The view state then stays Initial.
        launchSafely(
            errorHandler = {
                eventFlow.emit(ViewEvent.LoadingFailed)
                false
            },
            block = {
                // region get giveaway
                giveaway = giveawayRepository.getGiveaway(
                    id = getGiveawayId()
                )
                entry =
                    giveawayRepository.getEntries(
                        giveawayId = getGiveawayId()
                    ).firstOrNull { it.id == getEntryOptionId() }
                    ?: throw IllegalStateException("Unable to find giveaway entry option")
                hostEntityContextProvider.setHostId(giveaway.host.id)
                hostEntityContextProvider.setHostType(giveaway.host.type)

                // endregion

                // region get checkout data
                checkoutData =
                    giveawayRepository.getCheckoutData(
                        request = GiveawayCheckoutDataRequest(
                            giveawayId = getGiveawayId(),
                            groupId = getSessionId(),
                            entryOptionId = getEntryOptionId()
                        )
                    )
                deliveryAddressDataHolder.address = checkoutData.address
                val deliverOptions = mutableListOf<DeliveryMethodViewData>()
                checkoutData.deliveryTypes
                    .forEach {
                        // PICKUP gets a title containing the host name and no address or price,
                        // and MAIL is built by createDeliveryOption from the checkout address. Any
                        // other type maps to null and is skipped, so the option list can be
                        // shorter than deliveryTypes or even empty.
                        val methodViewData = when (it) {
                            DeliveryType.PICKUP -> {
                                DeliveryMethodViewData(
                                    id = it.id,
                                    title = resourceProvider.getFormattedString(
                                        ResourceIdsBase.DimenIds.giveawayCheckoutPickup,
                                        giveaway.host.name
                                    ),
                                    description = resourceProvider.getString(
                                        ResourceIdsBase.DimenIds.giveawayCheckoutDeliveryDescription
                                    ),
                                    address = null,
                                    price = null,
                                )
                            }
                            DeliveryType.MAIL ->
                                createDeliveryOption(type = it, address = checkoutData.address)
                            else -> null
                        }
                        methodViewData?.let { methodViewData1 -> deliverOptions.add(methodViewData1) }
                    }
                // endregion

                // region initialize view elements
                val isTermsVisible = checkoutData.terms.isNotBlank()
                val productTitle = entry.title
                val productAmount = formatYardsPriceUseCase.formatYardsPrice(
                    entry.price,
                    entry.yardsPrice
                )
                val productAmountCost = listOf(
                    CostEntry(
                        title = productTitle,
                        price = productAmount
                    )
                ) + checkoutData.adjustments.map {
                    // Each adjustment adds one dollar-formatted line after the product line, so a
                    // checkout with two adjustments shows three cost entries. The total then pairs
                    // entry.price with checkoutData.totalAmount instead of the entry's yards
                    // price.
                    CostEntry(
                        title = it.name,
                        price = formatCostAmountUseCase.formatDollars(it.amount)
                    )
                }
                val totalAmount =
                    formatYardsPriceUseCase.formatYardsPrice(
                        entry.price,
                        checkoutData.totalAmount
                    )
                // endregion
                viewStateFlow.emit(
                    ViewState.Loaded(
                        // region header
                        title = giveaway.name,
                        imageUrl = giveaway.imageUrl,
                        // endregion

                        // region delivery methods
                        deliveryOptions = deliverOptions,
                        selectedDeliveryIndex = 0,
                        // endregion

                        // region payment methods
                        paymentMethods = emptyList(),
                        selectedPaymentIndex = 0,
                        // endregion

                        // region terms
                        isTermsVisible = isTermsVisible,
                        // endregion

                        // region pay button
                        priceDescriptions = productAmountCost,
                        totalAmount = totalAmount,
                        // endregion
                    )
                )
                // endregion

                // update payment methods
                initPaymentMethods()
            }
        )
    }

    /**
     * Builds the mail option. Its price slot holds an action label rather than a cost, and the
     * address label is the address location as one line, or null when there is no address.
     */
    private fun createDeliveryOption(
        type: DeliveryType,
        address: Address?,
    ): DeliveryMethodViewData {
        val title = resourceProvider.getString(ResourceIdsBase.DimenIds.giveawayCheckoutMail)
        val secondaryTitle = resourceProvider.getString(ResourceIdsBase.DimenIds.giveawayCheckoutDeliveryDescription)
        val addressLabel = address?.location?.toSingleLine()

        // A known address offers to change it; a null address offers to add one.
        val price = if (address != null)
            resourceProvider.getString(ResourceIdsBase.DimenIds.giveawayCheckoutChangeAddress)
        else resourceProvider.getString(ResourceIdsBase.DimenIds.giveawayCheckoutAddAddress)

        return DeliveryMethodViewData(
            id = type.id,
            title = title,
            description = secondaryTitle,
            address = addressLabel,
            price = price,
        )
    }

    // Clears the entered CSC from the payment methods of the given state.
    private suspend fun resetPaymentMethodsCsc(state: ViewState.Loaded) {
        viewStateFlow.emit(
            state.copy(
                paymentMethods = updatePaymentMethodsCscUseCase.clear(state.paymentMethods)
            )
        )
    }

    /**
     * Maps the selected option's id back to a DeliveryType. An index past the end of the list, as
     * with an empty list, yields NONE.
     */
    private fun findCheckoutType(data: ViewState.Loaded) =
        data.deliveryOptions.getOrNull(data.selectedDeliveryIndex)
            ?.let { DeliveryType.fromId(it.id) } ?: DeliveryType.NONE

    private suspend fun initPaymentMethods() {
        // Compared before selectedCard is overwritten below, so this tells whether the checkout's
        // payment source differs from the one seen on the previous call.
        val isCardChanged = selectedCard != checkoutData.paymentSource
        // The state is captured before the suspending load, and the update below writes a copy of
        // this captured state. Any changes emitted while loading are therefore replaced.
        val currentState = viewStateFlow.value as? ViewState.Loaded ?: return
        val paymentAttributes = paymentRepository.load()
        // Always one entry: either a Card built from the checkout's payment source, with an empty
        // CSC field only when checkout requires a CSC, or Empty when there is no source.
        val cardPaymentMethods = listOf(
            checkoutData.paymentSource?.let { card ->
                PaymentMethodViewData.Card(
                    card.brand.displayName,
                    card.last4,
                    cardBrandIcon(card.brand),
                    card.id,
                    if (paymentAttributes.requiresCscForCheckout) TextFieldState("") else null
                )
            } ?: PaymentMethodViewData.Empty
        )

        // With a newly changed card, the index of the card with the source's id is used, falling
        // back to 0. Otherwise the old index is kept if it fits the list. Example: an old index of
        // 2 against this one-entry list fails 2 < 1 and becomes 0.
        val selectedIndex = if (selectedCard != null && isCardChanged) {
            cardPaymentMethods.indexOfFirst {
                val source = checkoutData.paymentSource
                it is PaymentMethodViewData.Card && source != null && it.id == source.id
            }.takeIf { it > -1 } ?: 0
        } else currentState.selectedPaymentIndex.takeIf { it < cardPaymentMethods.size } ?: 0

        // Remembered so that the next call can detect a card change.
        selectedCard = checkoutData.paymentSource

        viewStateFlow.update {
            currentState.copy(
                paymentMethods = cardPaymentMethods,
                selectedPaymentIndex = selectedIndex,
            )
        }
    }

    /**
     * Reloads checkout data with the same ids, rebuilds the payment list, clears any pending event
     * and tracks a Checkout event. A result that carries a CSC is kept, and payment starts at
     * once.
     */
    fun onCardChanged(result: AddCardResult) {
        launchSafely(
            block = {
                checkoutData = giveawayRepository.getCheckoutData(
                    request = GiveawayCheckoutDataRequest(
                        giveawayId = getGiveawayId(),
                        groupId = getSessionId(),
                        entryOptionId = getEntryOptionId()
                    )
                )
                initPaymentMethods()

                acknowledgeEvent()
                trackEvent(
                    AnalyticsEvent2.Giveaway.Checkout(
                        this@BaseGiveawayCheckoutViewModel.analyticsDataHolder.properties
                    )
                )

                if (result.csc != null) {
                    cscResult = result
                    onPayClick()
                }
            }
        )
    }

    /**
     * Opens card entry with PayOption.None, so the card is only added and not charged. The view is
     * tracked with source PAYMENT_METHOD and a false last argument, whereas onCreditCardRequired
     * uses CTA and true.
     */
    fun onChangeCardClick() {
        launchSafely(
            block = {
                val paymentAttributes = paymentRepository.load()

                trackEvent(
                    AnalyticsEvent2.Giveaway.CardChanged(
                        paymentAttributes.requiresCscForCheckout,
                        paymentAttributes.requiresCscForNewCard
                    )
                )

                eventFlow.emit(
                    ViewEvent.AddCard(
                        payOption = PayOption.None
                    )
                )

                trackEvent(
                    AnalyticsEvent2.Giveaway.AddCardViewed(
                        AnalyticsParams.Giveaway.AddCard.Source.PAYMENT_METHOD,
                        paymentAttributes.paymentProvider,
                        paymentAttributes.requiresCscForCheckout,
                        paymentAttributes.requiresCscForNewCard,
                        false
                    )
                )
            }
        )
    }

    /**
     * Payment is bundled with card entry only when the state is Loaded and the repository requires
     * a CSC for new cards. In that case PayAtOnce carries the total and any stored CSC details;
     * otherwise the option is None. Example: a Loaded state with requiresCscForNewCard false gives
     * PayOption.None.
     */
    suspend fun onCreditCardRequired() {
        val paymentAttributes = paymentRepository.load()
        val ready = viewStateFlow.value as? ViewState.Loaded

        val payOption = if (ready == null) PayOption.None
        else PayOption.PayAtOnce(ready.totalAmount, cscResult?.details)
            .takeIf { paymentRepository.load().requiresCscForNewCard } ?: PayOption.None

        eventFlow.emit(
            ViewEvent.AddCard(
                payOption = payOption
            )
        )
        trackEvent(
            AnalyticsEvent2.Giveaway.AddCardViewed(
                AnalyticsParams.Giveaway.AddCard.Source.CTA,
                paymentAttributes.paymentProvider,
                paymentAttributes.requiresCscForCheckout,
                paymentAttributes.requiresCscForNewCard,
                true
            )
        )
    }

    /**
     * Input that fails validation leaves the state unchanged. Otherwise the selection moves to the
     * first Card in the list, or stays where it was when there is none; for a list of [Card] it
     * becomes 0.
     */
    fun onCscChange(value: String) {
        if (isCscInputValidUseCase.isValid(value) == false) return
        val state = viewStateFlow.value as? ViewState.Loaded ?: return
        viewModelScope.launch {
            val cards = updatePaymentMethodsCscUseCase.update(
                state.paymentMethods,
                value
            )
            val selected = state.paymentMethods.indexOfFirst { it is PaymentMethodViewData.Card }
                .let { if (it == -1) state.selectedPaymentIndex else it }
            viewStateFlow.emit(
                state.copy(
                    paymentMethods = cards,
                    selectedPaymentIndex = selected,
                )
            )
        }
    }
    // endregion

    // region View Model lifecycle
    override fun onCreate(owner: LifecycleOwner) {
        // Each onCreate starts a fresh initData load after the base class setup.
        super.onCreate(owner)
        initData()
    }
    // endregion

    // region handle events
    fun acknowledgeEvent() {
        // Resetting to None lets collectors tell a handled event from a new one. Because a
        // StateFlow skips values equal to its current one, the same event can only be emitted
        // again after this reset.
        viewModelScope.launch {
            eventFlow.emit(ViewEvent.None)
        }
    }

    fun onCscInfoClick() {
        viewModelScope.launch {
            eventFlow.emit(ViewEvent.CscInfo)
        }
    }

    fun onCheckoutClick() {
        acknowledgeEvent()
        // Nothing happens beyond the acknowledgement until the state is Loaded. The Checkout event
        // carries this snapshot of the state.
        val loaded = viewStateFlow.value as? ViewState.Loaded ?: return
        trackEvent(
            AnalyticsEvent2.Giveaway.Terms(
                analyticsDataHolder.properties
            )
        )
        viewModelScope.launch {
            eventFlow.emit(ViewEvent.Checkout(loaded = loaded))
        }
    }

    /**
     * Emits DeliveryButton without changing the view state.
     */
    fun onDeliveryMethodButtonClick(data: DeliveryMethodViewData) {
        viewModelScope.launch {
            eventFlow.emit(ViewEvent.DeliveryButton)
        }
    }

    fun onDeliveryMethodCheckChange(data: DeliveryMethodViewData) {
        val loaded = viewStateFlow.value as? ViewState.Loaded ?: return
        viewModelScope.launch {
            // An option not found in the list selects index 0.
            val index = loaded.deliveryOptions.indexOf(data).takeIf { it >= 0 } ?: 0
            viewStateFlow.emit(
                loaded.copy(
                    selectedDeliveryIndex = index,
                )
            )
        }
    }

    /**
     * The Loaded state is captured up front and used both for the Paying event and for resetting
     * CSC fields on failure.
     */
    fun onPayClick() {
        val loaded = viewStateFlow.value as? ViewState.Loaded ?: return
        launchSafely(
            loadingContext,
            errorHandler = { error ->
                var handled = false
                when (error) {
                    is PurchaseLimitException -> {
                        // A purchase limit error is reported and shown as a non-cancelable dialog
                        // with its message. Only this case returns handled as true.
                        notifyError(error)
                        baseEvents.emit(
                            BaseEvent.ShowDialog(
                                DialogState(getErrorMessage(error), "", isCancelable = false)
                            )
                        )
                        handled = true
                    }

                    is UnableToProcessCreditCardException -> {
                        // A card that could not be processed has its CSC cleared. If a CSC result
                        // from a just-added card was pending, card entry reopens through
                        // onCreditCardRequired.
                        resetPaymentMethodsCsc(loaded)

                        if (cscResult != null)
                            onCreditCardRequired()
                    }

                    else -> resetPaymentMethodsCsc(loaded)
                }
                cscResult = null
                handled
            },
            block = {
                eventFlow.emit(
                    ViewEvent.Paying(
                        loaded = loaded,
                    )
                )
            }
        )
    }

    fun onPaymentMethodCheckChange(data: PaymentMethodViewData) {
        val loaded = viewStateFlow.value as? ViewState.Loaded ?: return
        viewModelScope.launch {
            // As with delivery selection, a method not in the list selects index 0.
            val index = loaded.paymentMethods.indexOf(data).takeIf { it >= 0 } ?: 0
            viewStateFlow.emit(
                loaded.copy(
                    selectedPaymentIndex = index,
                )
            )
        }
    }

    fun onRedemptionsClick() {
        val loaded = viewStateFlow.value as? ViewState.Loaded ?: return
        viewModelScope.launch {
            // Order properties combine the stored analytics properties, the entry, the giveaway's
            // entry count and the delivery type of the current selection.
            val properties = OrderPropertiesFactory.createProperties(
                analyticsDataHolder.properties,
                entry,
                giveaway.entryCount,
                findCheckoutType(loaded)
            )
            trackEvent(
                AnalyticsEvent2.Giveaway.Redemptions(
                    properties
                )
            )

            eventFlow.emit(ViewEvent.Redemptions)
        }
    }

    fun onTermsClick() {
        viewModelScope.launch {
            // Terms visibility in the Loaded state came from this same text being non-blank.
            eventFlow.emit(ViewEvent.Terms(checkoutData.terms))
        }
    }
    // endregion

    // region viewstate
    fun getViewState(): StateFlow<ViewState> = viewStateFlow
    // endregion

    // region events
    fun getEvents(): StateFlow<ViewEvent> = eventFlow
    // endregion

    private suspend fun onDeliveryAddressUpdated(state: GiveawayCheckoutState) {
        // Only the MAIL option is rebuilt, from the holder's current delivery address; every other
        // option passes through unchanged.
        val deliveryOptionViewDataList = state.deliveryOptions.map { option ->
            if (option.id == DeliveryType.MAIL.value) {
                createDeliveryOption(
                    DeliveryType.MAIL,
                    deliveryAddressDataHolder.deliveryAddress
                )
            } else {
                option
            }
        }

        // The new state is always built from the captured state, not from the current flow value
        while (true) {
            // Compare-and-set retries when another writer changed the flow between reading and
            // writing.
            val oldValue = viewStateFlow.value
            // The MAIL option becomes selected. With [pickup, mail] this gives 1, and it gives -1
            // when no MAIL option exists.
            val selectedIndex =
                deliveryOptionViewDataList.indexOfFirst { option -> option.id == DeliveryType.MAIL.value }
            val newValue = state.copy(
                deliveryOptions = deliveryOptionViewDataList,
                selectedDeliveryIndex = selectedIndex
            )
            if (viewStateFlow.compareAndSet(oldValue, newValue)) {
                break
            }
        }
    }

    /**
     * Checks run in order, and each early exit stops the purchase. No card opens card entry, a
     * missing CSC marks the fields and shows a dialog, and mail delivery without an address asks
     * for one. Only then is the checkout request sent, followed by the completion event and
     * success analytics.
     */
    private suspend fun onPayClick(state: GiveawayCheckoutState) {
        val selectedPaymentMethod = state.paymentOptions.getOrNull(state.selectedPaymentOptionIndex)

        val deliveryType = resolveDeliveryType(state)

        if (selectedPaymentMethod is NoCardAdded) {
            onCreditCardRequired()
            return
        }

        // The CSC check is skipped while a card result is pending from card entry.
        if (cardResult == null && isCscMissingFromPaymentMethodUseCase(selectedPaymentMethod)) {
            val updatedPaymentMethods =
                updatePaymentMethodsCscUseCase(state.paymentOptions)
            viewStateFlow.emit(
                state.copy(
                    paymentOptions = updatedPaymentMethods
                )
            )
            val alertUi = AlertUi(
                resourceProvider.getString(ResourceIds.StringIds.cscRequiredTitle),
                resourceProvider.getString(ResourceIds.StringIds.cscRequiredMessage)
            )
            hostEntityContextProvider.emit(DialogState.ErrorDialog(alertDialogUi = alertUi))
            trackEvent(AnalyticsEvent.Events.CscInputAutoFocused)
            return
        }

        if (deliveryType == DeliveryType.MAIL && deliveryAddressDataHolder.deliveryAddress == null) {
            eventFlow.emit(DELIVERY_ADDRESS_ADD)
            return
        }

        uiEventFlow.emit(DialogState.ProfileRefreshEvent)

        // The address id is sent only for MAIL delivery with a known address. The payment token
        // prefers the pending card result's token over the selected card's own token.
        giveawayRepository.checkout(
            CheckoutGiveawayRequest(
                giveawayId = getGiveawayId(),
                sessionId = getSessionId(),
                entryOptionId = getEntryOptionId(),
                deliveryType = deliveryType,
                deliveryAddressId = if (deliveryAddressDataHolder.deliveryAddress != null && deliveryType == DeliveryType.MAIL) deliveryAddressDataHolder.deliveryAddress?.id else null,
                paymentToken = cardResult?.token ?: (selectedPaymentMethod as? CardAdded)?.paymentCard?.token
            )
        )
        // Cleared only after the request returns, so a checkout call that throws keeps the pending
        // card result.
        cardResult = null
        onGeneralEventInvoked()

        // The completion event is built from the loaded giveaway and entry, with the time until
        // the drawing formatted from its seconds.
        eventFlow.emit(
            PaymentCompleteEvent(
                GiveawayPaymentComplete(
                    entryName = entry.name,
                    title = giveaway.title,
                    imageUrl = giveaway.imageUrl,
                    timeLeft = dateUtils.getSimpleDateFormattedTime(giveaway.secondsUntilDrawing),
                    gemsPurchased = true
                )
            )
        )


        // Uses checkoutProperties, not the properties read by the other handlers.
        val analyticsCheckoutProperties = analyticsDataHolder.checkoutProperties
        val orderProperties = OrderPropertiesFactory.createProperties(
            analyticsCheckoutProperties,
            entry,
            giveaway.entryCount,
            deliveryType
        )
        trackEvent(AnalyticsEvent.Events.EntryCheckoutSuccessfully(orderProperties))
    }
}
