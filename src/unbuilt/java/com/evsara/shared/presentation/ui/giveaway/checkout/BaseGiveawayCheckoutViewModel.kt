/*
 * Drives a giveaway entry checkout screen. On create it loads the giveaway, the chosen entry and
 * the checkout data from the repository, then publishes a Content view state with delivery
 * options, one payment option and price summary lines. User actions either copy the current
 * Content state with a new selection or emit a one-off CheckoutEvent, which stays set until
 * acknowledgeEvent resets the flow to Idle. The lateinit fields giveaway, entry and checkoutData
 * are set in initData and read by later handlers such as onPayClick, onRedemptionsClick and
 * onTermsClick, so those handlers rely on loading having finished. The delivery address is kept in
 * DeliveryAddressDataHolder, which this class seeds from checkout data and reads again when
 * rebuilding the mail option and when submitting.
 */
package com.evsara.shared.presentation.ui.giveaway.checkout

import addresses.AddressSummary
import analytics.AnalyticsEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import cardimage.toImageState
import checkoutanalytics.AnalyticsDataHolder
import checkoutanalytics.CheckoutAnalyticsFactory
import checkoutoptions.DeliveryOption
import checkoutoptions.PaymentOption
import checkoutstate.CheckoutEvent
import checkoutstate.CheckoutViewState
import checkoutsuccess.PurchaseSuccessData
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import com.evsara.shared.repository.giveaway.models.PurchaseLimitException
import costformat.FormatCostAmountUseCase
import dateformat.DateUtils
import deliveryaddress.DeliveryAddressDataHolder
import dialog.DialogData
import giveawaymodels.CheckoutData
import giveawaymodels.CheckoutRequest
import giveawaymodels.DeliveryType
import giveawaymodels.Giveaway
import giveawaymodels.GiveawayEntry
import giveawaymodels.PurchaseRequest
import giveawayrepository.GiveawayRepository
import hostcontext.HostEntityContextProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.PaymentMethod
import priceformat.FormatYardsPriceUseCase
import sharedres.R
import summary.SummaryLine
import uieffects.UiEffect

abstract class BaseGiveawayCheckoutViewModel(
    private val giveawayRepository: GiveawayRepository,
    private val formatCostAmountUseCase: FormatCostAmountUseCase,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val deliveryAddressDataHolder: DeliveryAddressDataHolder,
    private val dateUtils: DateUtils,
    private val analyticsDataHolder: AnalyticsDataHolder
) : BaseSharedViewModel() {

    /**
     * Subclasses supply these ids. entryId picks the entry out of the giveaway's entries, and all
     * three together form each CheckoutRequest and the PurchaseRequest.
     */
    abstract val accountId: Int
    abstract val giveawayId: Int
    abstract val entryId: Int

    /**
     * Starts as Initial. Several handlers act only once it holds Content and return silently
     * otherwise.
     */
    private val viewStateFlow: MutableStateFlow<CheckoutViewState> = MutableStateFlow(
        CheckoutViewState.Initial
    )
    /**
     * Holds the latest event as a StateFlow, so an event stays set until acknowledgeEvent resets
     * it to Idle. A StateFlow does not re-emit a value equal to its current one, so the same event
     * emitted twice without an acknowledgement is seen only once.
     */
    private val eventFlow: MutableStateFlow<CheckoutEvent> = MutableStateFlow(CheckoutEvent.Idle)

    /**
     * Set in initData and replaced in onCardChanged. Reading it before the first load completes
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var checkoutData: CheckoutData

    private lateinit var giveaway: Giveaway

    private lateinit var entry: GiveawayEntry

    /**
     * The payment method last applied to the view state, compared with checkoutData.paymentMethod
     * to detect that the card changed between loads. It is null until the first initPaymentMethods
     * run.
     */
    private var selectedPaymentMethod: PaymentMethod? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        initData()
    }

    private fun initData() {
        // Any failure while loading, including the missing entry below, emits Close instead of
        // publishing Content.
        runSafely(
            exceptionHandler = {
                eventFlow.emit(CheckoutEvent.Close)
                false
            }
        ) {
            giveaway = giveawayRepository.getGiveaway(giveawayId)
            val lines = giveawayRepository.getEntries(giveawayId = giveawayId)
            entry = lines.firstOrNull { it.id == entryId }
                ?: throw IllegalStateException("Unable to find giveaway entry option")

            hostEntityContextProvider.setHostId(giveaway.host.id)
            hostEntityContextProvider.setHostType(giveaway.host.type)

            checkoutData = giveawayRepository.getCheckoutData(
                request = CheckoutRequest(
                    giveawayId = giveawayId,
                    accountId = accountId,
                    entryId = entryId
                )
            )
            // Seeds the shared holder from the server, so the MAIL option, the address check at
            // pay time and the submitted address id all start from this value.
            deliveryAddressDataHolder.address = checkoutData.deliveryAddress

            val options = mutableListOf<DeliveryOption>()
            // Options keep the order of checkoutData.deliveryTypes, and types other than MAIL and
            // PICKUP are dropped. If the list ends up empty, selectedDeliveryIndex 0 points
            // nowhere, which getDeliveryType maps to NONE.
            for (deliveryType in checkoutData.deliveryTypes) {
                when (deliveryType) {
                    DeliveryType.MAIL -> {
                        options.add(
                            buildDeliveryOption(
                                deliveryType = deliveryType,
                                address = checkoutData.deliveryAddress
                            )
                        )
                    }

                    DeliveryType.PICKUP -> {
                        options.add(
                            DeliveryOption(
                                id = deliveryType.id,
                                title = resourceProvider().getFormattedString(
                                    R.string.giveaway_checkout_pickup_title,
                                    giveaway.host.name
                                ),
                                subtitle = resourceProvider().getString(R.string.giveaway_checkout_delivery_subtitle),
                                details = null,
                                address = null
                            )
                        )
                    }

                    else -> Unit
                }
            }

            val summaryLines = mutableListOf<SummaryLine>()
            // A blank or whitespace-only termsUrl gives needEmail false.
            val needEmail = checkoutData.termsUrl.isNotBlank()
            // The entry itself is the first line, followed by one line per fee in the order the
            // server returns them.
            summaryLines.add(
                SummaryLine(
                    entry.title,
                    formatYardsPriceUseCase.format(entry.yards, entry.price)
                )
            )
            checkoutData.fees.forEach {
                summaryLines.add(
                    SummaryLine(
                        it.title,
                        formatCostAmountUseCase.format(it.amount)
                    )
                )
            }
            // The total comes from checkoutData.totalPrice rather than from adding the lines
            // above, and it is paired with the entry's yards.
            val totalLine = formatYardsPriceUseCase.format(entry.yards, checkoutData.totalPrice)
            val viewState = CheckoutViewState.Content(
                title = giveaway.title,
                imageUrl = giveaway.imageUrl,
                deliveryOptions = options,
                selectedDeliveryIndex = 0,
                paymentOptions = emptyList(),
                selectedPaymentIndex = 0,
                needEmail = needEmail,
                summaryLines = summaryLines,
                totalLine = totalLine
            )
            // Content must be emitted before initPaymentMethods, which does nothing unless the
            // state is Content. paymentOptions starts empty and is filled there.
            viewStateFlow.emit(viewState)
            initPaymentMethods()
        }
    }

    /**
     * The address field holds an action label: the add label when there is no address and the
     * change label when there is one. details holds the address text, or null when there is no
     * address.
     */
    private fun buildDeliveryOption(
        deliveryType: DeliveryType,
        address: AddressSummary?
    ) = DeliveryOption(
        id = deliveryType.id,
        title = resourceProvider().getString(R.string.giveaway_checkout_mail_title),
        subtitle = resourceProvider().getString(R.string.giveaway_checkout_delivery_subtitle),
        details = address?.details?.toDisplayText(),
        address = resourceProvider().getString(
            if (address == null) R.string.giveaway_checkout_add_address else R.string.giveaway_checkout_change_address
        )
    )

    private fun initPaymentMethods() {
        runSafely {
            // On the first run selectedPaymentMethod is null, so cardChanged is true whenever a
            // card exists. The first branch below also requires a non-null previous method, so the
            // first load keeps the index from Content.
            val cardChanged = selectedPaymentMethod != checkoutData.paymentMethod
            val currentViewState = viewStateFlow.value as? CheckoutViewState.Content
                ?: return@runSafely
            // The list always holds exactly one entry: None when there is no saved card, otherwise
            // a Card built from that card.
            val paymentOptions = listOf(
                when (val paymentMethod = checkoutData.paymentMethod) {
                    null -> {
                        PaymentOption.None
                    }

                    else -> {
                        PaymentOption.Card(
                            id = paymentMethod.brand.id,
                            description = paymentMethod.description,
                            imageState = paymentMethod.brand.toImageState(),
                            cardId = paymentMethod.id
                        )
                    }
                }
            )
            // Example: previous card A and reloaded card B. cardChanged is true and the previous
            // method is set, so the index of the Card whose cardId matches B's id is used, here 0.
            // Without a change the old selectedPaymentIndex is kept if it is below the list size,
            // so an index of 1 against the one-item list becomes 0.
            val checkedPaymentMethodPosition = when {
                selectedPaymentMethod != null && cardChanged -> {
                    paymentOptions
                        .indexOfFirst { option ->
                            option is PaymentOption.Card
                                    && option.cardId == checkoutData.paymentMethod?.id
                        }
                        .takeIf { it > -1 }
                        ?: 0
                }

                else -> {
                    if (currentViewState.selectedPaymentIndex < paymentOptions.size) {
                        currentViewState.selectedPaymentIndex
                    } else {
                        0
                    }
                }
            }
            // Stored only after the position is chosen, so the comparisons above used the previous
            // value.
            selectedPaymentMethod = checkoutData.paymentMethod
            // The lambda copies currentViewState captured above, not the value that update passes
            // in.
            viewStateFlow.update {
                currentViewState.copy(
                    paymentOptions = paymentOptions,
                    selectedPaymentIndex = checkedPaymentMethodPosition
                )
            }
        }
    }

    /**
     * Maps the selected option back to a DeliveryType by its id. An out-of-range index, or fromId
     * returning null, yields NONE.
     */
    private fun getDeliveryType(viewState: CheckoutViewState.Content): DeliveryType {
        val selectedDeliveryMethod = viewState.deliveryOptions.getOrNull(viewState.selectedDeliveryIndex)
        val selectedDeliveryType = selectedDeliveryMethod?.let { option ->
            DeliveryType.fromId(option.id)
        }

        return selectedDeliveryType ?: DeliveryType.NONE
    }

    fun getViewStateFlow(): StateFlow<CheckoutViewState> = viewStateFlow

    fun getEventFlow(): StateFlow<CheckoutEvent> = eventFlow

    /**
     * Resetting to Idle after each event lets a later event of the same kind be delivered again.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventFlow.emit(CheckoutEvent.Idle)
        }
    }

    /**
     * The option passed in is not used, so every delivery button click opens address editing.
     */
    fun onDeliveryMethodButtonClick(data: DeliveryOption) {
        viewModelScope.launch {
            eventFlow.emit(CheckoutEvent.EditAddress)
        }
    }

    /**
     * indexOf compares options by equality. An option that is not in the list gives -1, which
     * coerceAtLeast turns into 0, selecting the first option.
     */
    fun onDeliveryMethodCheckChange(data: DeliveryOption) {
        val currentViewState = viewStateFlow.value as? CheckoutViewState.Content
            ?: return
        viewModelScope.launch {
            viewStateFlow.emit(
                currentViewState.copy(
                    selectedDeliveryIndex = currentViewState.deliveryOptions.indexOf(data).coerceAtLeast(0)
                )
            )
        }
    }

    /**
     * Same fallback as for delivery: an option that is not in the list selects index 0.
     */
    fun onPaymentMethodCheckChange(data: PaymentOption) {
        val currentViewState = viewStateFlow.value as? CheckoutViewState.Content
            ?: return
        viewModelScope.launch {
            viewStateFlow.emit(
                currentViewState.copy(
                    selectedPaymentIndex = currentViewState.paymentOptions.indexOf(data).coerceAtLeast(0)
                )
            )
        }
    }

    /**
     * Reloads checkout data so the newly chosen card is read, then reruns initPaymentMethods,
     * which sees the card change and selects the new card. acknowledgeEvent and the tracking call
     * follow the runSafely call directly.
     */
    fun onCardChanged() {
        runSafely {
            checkoutData = giveawayRepository.getCheckoutData(
                request = CheckoutRequest(
                    giveawayId = giveawayId,
                    accountId = accountId,
                    entryId = entryId
                )
            )
            initPaymentMethods()
        }
        acknowledgeEvent()

        trackEvent(AnalyticsEvent.GiveawayCheckout.CardChanged(analyticsDataHolder.analyticsData))
    }

    fun onChangeCardClick() {
        viewModelScope.launch {
            eventFlow.emit(CheckoutEvent.ChangeCard)
        }
    }

    fun onPayClick() {
        // Does nothing before content has loaded.
        val currentViewState = (viewStateFlow.value as? CheckoutViewState.Content)
            ?: return

        // Only PurchaseLimitException is handled here: it becomes a dialog with the error message
        // as its title and an empty message body, and the handler returns true. Any other error
        // makes the handler return false.
        runSafely(
            loadingHandler(),
            exceptionHandler = { error ->
                if (error is PurchaseLimitException) {
                    handleError(error)
                    generalEvents.emit(
                        UiEffect.ShowDialog(
                            data = DialogData(
                                title = getErrorMessage(error),
                                message = "",
                                canceledOnTouchOutside = false
                            )
                        )
                    )
                    true
                } else {
                    false
                }
            }
        ) {
            // Delivery type and payment option are both taken from the state read at click time.
            val selectedDeliveryType = getDeliveryType(currentViewState)
            val selectedPaymentMethod = currentViewState.paymentOptions.getOrNull(
                currentViewState.selectedPaymentIndex
            )
            // Without a card the user is sent to add one; mail delivery needs an address first
            val forceOpenSuccess = when (selectedPaymentMethod) {
                is PaymentOption.None -> {
                    eventFlow.emit(CheckoutEvent.ChangeCard)
                    return@runSafely
                }

                else -> selectedDeliveryType == DeliveryType.MAIL
                        && deliveryAddressDataHolder.address == null
            }

            if (forceOpenSuccess) {
                eventFlow.emit(CheckoutEvent.EditAddress)
                return@runSafely
            }

            generalEvents.emit(UiEffect.HideLoading)
            // For MAIL the holder's address id is sent. For any other type the address is null,
            // even if an address exists.
            giveawayRepository.submit(
                PurchaseRequest(
                    giveawayId,
                    accountId,
                    entryId,
                    selectedDeliveryType,
                    deliveryAddressDataHolder.address?.id?.takeIf { selectedDeliveryType == DeliveryType.MAIL }
                )
            )
            finishLoading()
            // The success data includes the giveaway end date formatted by dateUtils. The purchase
            // analytics event is tracked only after submit has returned and the event has been
            // emitted.
            eventFlow.emit(
                CheckoutEvent.Paid(
                    PurchaseSuccessData(
                        entry.title,
                        giveaway.title,
                        giveaway.imageUrl,
                        dateUtils.formatDate(giveaway.endDate),
                        true
                    )
                )
            )
            trackEvent(
                AnalyticsEvent.GiveawayCheckout.Purchased(
                    CheckoutAnalyticsFactory.create(
                        analyticsDataHolder.analyticsData,
                        entry,
                        giveaway.redemptionStartDate,
                        selectedDeliveryType
                    )
                )
            )
        }
    }

    fun onDeliveryAddressUpdated() {
        // Acknowledges before the Content check, so the pending event is cleared even when the
        // method returns early.
        acknowledgeEvent()

        val currentViewState = (viewStateFlow.value as? CheckoutViewState.Content)
            ?: return

        trackEvent(AnalyticsEvent.GiveawayCheckout.DeliveryAddressUpdated(analyticsDataHolder.analyticsData))
        viewModelScope.launch {
            // Only the MAIL option is rebuilt from the holder's current address, other options are
            // kept, and MAIL becomes the selected option. If there is no MAIL option, indexOfFirst
            // yields -1.
            val linesCopy = currentViewState.deliveryOptions.map {
                if (it.id == DeliveryType.MAIL.id) {
                    buildDeliveryOption(DeliveryType.MAIL, deliveryAddressDataHolder.address)
                } else {
                    it
                }
            }
            viewStateFlow.update {
                currentViewState.copy(
                    deliveryOptions = linesCopy,
                    selectedDeliveryIndex = linesCopy.indexOfFirst { it.id == DeliveryType.MAIL.id }
                )
            }
        }
    }

    fun onRedemptionsClick() {
        val currentViewState = (viewStateFlow.value as? CheckoutViewState.Content)
            ?: return

        viewModelScope.launch {
            // The analytics payload uses the delivery type resolved from the state at click time,
            // and OpenRedemptions is emitted after tracking.
            trackEvent(
                AnalyticsEvent.GiveawayCheckout.RedemptionsClicked(
                    CheckoutAnalyticsFactory.create(
                        analyticsDataHolder.analyticsData,
                        entry,
                        giveaway.redemptionStartDate,
                        getDeliveryType(currentViewState)
                    )
                )
            )
            eventFlow.emit(CheckoutEvent.OpenRedemptions)
        }
    }

    fun onTermsClick() {
        viewModelScope.launch {
            // termsUrl is read from checkoutData, so this needs initData to have finished. A blank
            // url is still sent in the event.
            eventFlow.emit(CheckoutEvent.Terms(checkoutData.termsUrl))
        }
    }
}
