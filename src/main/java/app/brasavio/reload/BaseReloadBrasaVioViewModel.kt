/*
 * Drives a reload screen. On creation it fetches reload info and publishes the selectable amounts
 * as a Data state. When any amount exists it saves the first one and starts observing reload
 * orders. Each order the repository emits is turned into totals, a promo section and one payment
 * method by onNewReloadOrder and written to uiState, while one-off navigation, dialog and loading
 * actions go out through uiAction. Most user handlers (amount choice, CSC typing, payment method
 * choice, pay) return silently unless uiState already holds Data; adding a card feeds into pay,
 * and a card failure in pay can reopen the add-card flow.
 */
package app.brasavio.reload

import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent2.BrasaVioEvents.AddCardViewed as AddCardViewedEvent
import analytics.events.AnalyticsEvent2.BrasaVioEvents.ReplaceCardBtn as BrasaVioReplaceCardBtnEvent
import analytics.events.CardProperties.CardOptions.AddCardLocation.CardLocation
import fielddata.ActionUrl
import cost.CostEntry
import alerts.AlertUi
import dialog.DialogState
import app.lanbeto.BrasaVioRepository
import location.LocationUpdatesService
import app.payment.IdResult
import app.promo.viewdata.AppliedPromoCodeViewData
import app.promo.viewdata.PromoCodeSectionViewData
import localization.ResourceIds
import app.service.ContentValidator
import app.service.IsCscInputValidUseCase
import app.service.UpdatePaymentMethodsCscUseCase
import app.midazo.getBrandLabelRes
import app.payment.mapper.toCardBrandDto
import app.usecase.utils.CurrencyFormatter
import checkout2.CheckoutAction
import checkout2.CheckoutState
import checkout2.BrasaVioAmountViewData
import com.evsara.shared.common.models.exceptions.UnableToProcessCreditCardException
import delivery.method.DeliveryMethod
import di.support.InjectableMember
import brasavio.ReloadAmount
import brasavio.ReloadInfo
import brasavio.ReloadOrder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import payment.card.AddCardResult
import payment.card.PayOption
import viewmodel.BaseSharedViewModel

/**
 * Open so subclasses can override the onAttached, onAmountChanged and onTotalsChanged hooks; this
 * class never calls any of them itself.
 */
open class BaseReloadBrasaVioViewModel @InjectableMember constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val paymentRepository: IdResult,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val locationUpdatesService: LocationUpdatesService,
    private val isCscInputValidUseCase: IsCscInputValidUseCase,
    private val updatePaymentMethodsCscUseCase: UpdatePaymentMethodsCscUseCase,
    private val isCscMissingFromPaymentMethodUseCase: ContentValidator,
) : BaseSharedViewModel() {
    /**
     * Set only by the observeOrder collector, so applyPromoCode must not run before the first
     * order arrives or reading this lateinit property throws.
     */
    lateinit var order: ReloadOrder
    /**
     * Assigned by initData; onAmountSelected reads it to map a tapped view item back to its
     * ReloadAmount by id.
     */
    private lateinit var reloadInfo: ReloadInfo
    /**
     * Starts as Idle and becomes Data once initData has fetched reload info; most handlers below
     * do nothing while it is not Data.
     */
    private val orderState = MutableStateFlow<CheckoutState>(CheckoutState.Idle)
    /**
     * Carries every one-off screen action, not only promo ones; OnBack serves as the neutral value
     * emitted after an action finishes or fails.
     */
    private val promoCodeState = MutableStateFlow<CheckoutAction>(CheckoutAction.OnBack)
    /**
     * Holds a just-added card that came with a CSC; pay sends it with the order, and only pay's
     * error path clears it.
     */
    private var cardResult: AddCardResult? = null
    /**
     * Sum of all bonuses and adjustments of the latest order, excluding the reload amount itself.
     */
    var amount = 0.0
    /**
     * Null until the first order is handled, then true when that order has a payment source and
     * false otherwise.
     */
    val loading = MutableStateFlow<Boolean?>(null)

    val uiState: StateFlow<CheckoutState>
        get() = orderState

    val uiAction: StateFlow<CheckoutAction>
        get() = promoCodeState

    /**
     * Loading starts at construction, so the fetch is already under way before any screen
     * attaches.
     */
    init {
        runSafely(
            block = {
                initData()
            }
        )
    }

    open fun onAttached() {
        // no-op
    }

    fun onCscInfoClick() {
        viewModelScope.launch {
            promoCodeState.emit(CheckoutAction.CscInfo)
        }
    }

    /**
     * Reruns initData when the earlier load never reached Data. A card without a CSC is neither
     * stored nor paid with.
     */
    fun onCardAdded(result: AddCardResult) {
        runSafely(
            block = {
                if (orderState.value !is CheckoutState.Data) initData()
                if (result.csc != null) {
                    cardResult = result
                    pay()
                }
            }
        )
    }

    /**
     * Opens the add-card flow with PayOption.None and reports it as viewed from PAYMENT_METHOD
     * with addCardAndPay false, unlike the pay path in onCreditCardRequired.
     */
    fun onAddCardClick() {
        runSafely(
            block = {
                val paymentAttributes = paymentRepository.getPaymentAttributes()
                trackEvent(
                    BrasaVioReplaceCardBtnEvent(
                        paymentAttributes.requiresCscForNewCard,
                        paymentAttributes.requiresCscForCheckout
                    )
                )
                promoCodeState.emit(CheckoutAction.AddCreditCard(PayOption.None))
                trackEvent(
                    AddCardViewedEvent(
                        location = CardLocation.PAYMENT_METHOD,
                        requiresAddress = paymentAttributes.requiresAddress,
                        requiresCsc = paymentAttributes.requiresCscForNewCard,
                        supportsCsc = paymentAttributes.requiresCscForCheckout,
                        addCardAndPay = false
                    )
                )
            }
        )
    }

    fun onCscChange(value: String) {
        // Input rejected by the validator is dropped and the state stays unchanged.
        if (!isCscInputValidUseCase(value)) return
        val data = orderState.value as? CheckoutState.Data ?: return
        viewModelScope.launch {
            orderState.emit(
                data.copy(
                    order = data.order?.copy(
                        paymentMethods = updatePaymentMethodsCscUseCase(
                            data.order.paymentMethods,
                            value
                        )
                    )
                )
            )
        }
    }

    /**
     * Stores the index of the given method in the current list; a method not in the list gives
     * indexOf's -1.
     */
    fun onPaymentMethodCheckChange(data: DeliveryMethod) {
        val state = orderState.value as? CheckoutState.Data ?: return
        viewModelScope.launch {
            orderState.emit(
                state.copy(
                    order = state.order?.copy(
                        selectedPaymentMethodPosition = state.order.paymentMethods.indexOf(
                            data
                        )
                    )
                )
            )
        }
    }

    /**
     * Opens promo entry with an empty input; onPromoCodeInputChange and setPromoCodeInputError
     * only act while this action is current.
     */
    fun onAddPromoCodeClick() {
        viewModelScope.launch {
            promoCodeState.emit(CheckoutAction.AddPromoCode(ActionUrl(""), false))
        }
    }

    fun onPromoCodeInputChange(code: String) {
        // Typing is ignored once another action has replaced AddPromoCode.
        val action = promoCodeState.value as? CheckoutAction.AddPromoCode ?: return
        viewModelScope.launch {
            promoCodeState.emit(action.copy(input = ActionUrl(code)))
        }

    }

    /**
     * Only codes already listed in the order's promoCodes go to the repository, matched ignoring
     * case, so "save10" matches "SAVE10". Any other code shows an error dialog and an inline error
     * without a network call. On success the button loading is cleared and OnBack closes the
     * entry; on failure the loading is cleared and the error message is shown on the input.
     */
    fun applyPromoCode(code: String) {
        val promoCodes = order.promoCodes
        if (promoCodes.any { it.code.equals(code, true) }) {
            runSafely(
                errorHandled = {
                    updateSaveCard(false)
                    setPromoCodeInputError(it.message)
                    false
                },
                showLoading = false,
                block = {
                    updateSaveCard(true)
                    brasaVioRepository.applyPromoCode(code)
                    updateSaveCard(false)
                    promoCodeState.emit(CheckoutAction.OnBack)
                }
            )
        } else {
            val error = resourceProvider.getString(ResourceIds.DimenIds.invalidPromoCode)
            viewModelScope.launch {
                uiEventFlow.emit(
                    DialogState.ErrorDialog(
                        alert = AlertUi(
                            title = resourceProvider.getString(ResourceIds.Strings.errorTitle),
                            message = error
                        )
                    )
                )
            }
            // Runs apart from the dialog coroutine and only marks the input when AddPromoCode is
            // still the current action.
            setPromoCodeInputError(error)
        }
    }

    /**
     * Copies the current AddPromoCode action, so the typed input is kept while only its error
     * changes.
     */
    private fun setPromoCodeInputError(error: String?) {
        val action = promoCodeState.value as? CheckoutAction.AddPromoCode ?: return
        viewModelScope.launch {
            promoCodeState.emit(action.copy(input = action.input.copy(error = error)))
        }
    }

    /**
     * Toggles the promo apply button's loading flag and clears any input error at once; does
     * nothing when AddPromoCode is not current.
     */
    private suspend fun updateSaveCard(isLoading: Boolean) {
        val action = promoCodeState.value as? CheckoutAction.AddPromoCode ?: return
        promoCodeState.emit(
            action.copy(
                input = action.input.copy(
                    error = null
                ),
                isButtonLoading = isLoading
            )
        )
    }

    /**
     * Puts uiAction back to its neutral OnBack value.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            promoCodeState.emit(CheckoutAction.OnBack)
        }
    }

    /**
     * Only wraps the repository call with the remove-button spinner; updated totals come through
     * the observeOrder stream, not from here.
     */
    fun removePromoCode(id: Int) {
        runSafely(
            errorHandled = {
                updateCreditCardSave(false)
                false
            },
            showLoading = false,
            block = {
                updateCreditCardSave(true)
                brasaVioRepository.removePromoCode(id)
                updateCreditCardSave(false)
            }
        )
    }

    /**
     * Needs Data with an order and a promo section. When no code is applied, applied stays null
     * and only a copy is emitted.
     */
    private suspend fun updateCreditCardSave(isLoading: Boolean) {
        val data = orderState.value as? CheckoutState.Data ?: return
        val promoCodeSection = data.order?.promoCodeInput ?: return

        orderState.emit(
            data.copy(
                order = data.order.copy(
                    promoCodeInput = promoCodeSection.copy(
                        applied = promoCodeSection.applied?.copy(isRemoveButtonLoading = isLoading)
                    )
                )
            )
        )
    }

    /**
     * Highlights the tapped item first, then looks up its ReloadAmount by id; when no id matches,
     * only the highlight changes and no order is built.
     */
    fun onAmountSelected(data: BrasaVioAmountViewData) {
        val sate = orderState.value as? CheckoutState.Data ?: return
        viewModelScope.launch {
            orderState.emit(
                sate.copy(selectedAmountPosition = sate.amounts.indexOf(data))
            )
            val reloadAmountData = reloadInfo.amounts.firstOrNull { it.id == data.id }
                ?: return@launch
            buildReloadOrder(reloadAmountData)
        }
    }

    /**
     * Emits OnClose before saving and OnBack after the save, on success and on failure alike.
     */
    private fun buildReloadOrder(amount: ReloadAmount) {
        runSafely(
            errorHandled = {
                promoCodeState.emit(CheckoutAction.OnBack)
                false
            },
            block = {
                promoCodeState.emit(CheckoutAction.OnClose)
                brasaVioRepository.saveReloadAmount(amount)
                promoCodeState.emit(CheckoutAction.OnBack)
            }
        )

    }

    /**
     * Every emitted order is stored in order and rebuilt into view data; on a stream error OnBack
     * is emitted and collection stops.
     */
    private fun observeOrder() {
        viewModelScope.launch {
            brasaVioRepository.observeOrders()
                .catch {
                    promoCodeState.emit(CheckoutAction.OnBack)
                }
                .collect {
                    order = it
                    onNewReloadOrder(it)
                }
        }
    }

    /**
     * Hook with no caller in this class; subclasses may call or override it.
     */
    open fun onAmountChanged(total: Double) {
        // no-op
    }

    /**
     * Hook with no caller in this class; subclasses may call or override it.
     */
    open fun onTotalsChanged(
        totalReloadBalanceCents: Double,
        totalReloadBonusCents: Double,
        totalWalletBonusCents: Double,
    ) {
        // no-op
    }

    /**
     * Chooses the add-card action: with no Data, or when checkout does not require a CSC,
     * PayOption.None is used. Otherwise PayAtOnce is used, carrying the displayed amountToPay and
     * the details of the last added card, if any. It then reports the view from CTA with
     * addCardAndPay true.
     */
    private suspend fun onCreditCardRequired() {
        val paymentAttributes = paymentRepository.getPaymentAttributes()
        val state = (orderState.value as? CheckoutState.Data)
        val action = when {
            state == null -> CheckoutAction.AddCreditCard(PayOption.None)
            paymentAttributes.requiresCscForCheckout -> CheckoutAction.AddCreditCard(
                PayOption.PayAtOnce(
                    state.amountToPay,
                    cardResult?.details
                )
            )

            else -> CheckoutAction.AddCreditCard(PayOption.None)
        }
        promoCodeState.emit(action)
        trackEvent(
            AddCardViewedEvent(
                location = CardLocation.CTA,
                requiresAddress = paymentAttributes.requiresAddress,
                requiresCsc = paymentAttributes.requiresCscForNewCard,
                supportsCsc = paymentAttributes.requiresCscForCheckout,
                addCardAndPay = true
            )
        )
    }

    /**
     * Works on the state read at call time. It sends the payment methods built from that order and
     * cardResult to the repository. Afterwards it emits ActivateBrasaVio for the first Card when
     * hasContent is true for it, and HideLoading otherwise. On any error the card list is rebuilt
     * through the use case's last, and cardResult is cleared.
     */
    fun pay() {
        val state = orderState.value as? CheckoutState.Data ?: return
        runSafely(
            errorHandled = {
                orderState.emit(
                    state.copy(
                        order = state.order?.copy(
                            paymentMethods = updatePaymentMethodsCscUseCase.last(
                                state.order.paymentMethods
                            )
                        )
                    )
                )
                if (it is UnableToProcessCreditCardException && cardResult != null) {
                    // Must run before cardResult is cleared, since it reads the card details, and
                    // only after a card was just added.
                    onCreditCardRequired()
                }
                cardResult = null
                false
            },
            block = {
                brasaVioRepository.pay(
                    updatePaymentMethodsCscUseCase.getPrePaymentMethods(
                        state.order,
                        cardResult
                    )
                )
                if (state.order?.paymentMethods?.any { it::class == DeliveryMethod.Card::class } == true && isCscMissingFromPaymentMethodUseCase.hasContent(state.order.paymentMethods.first { it::class == DeliveryMethod.Card::class })) {
                    // Picks the first entry whose class is exactly DeliveryMethod.Card, the same
                    // one passed to hasContent.
                    promoCodeState.emit(CheckoutAction.ActivateBrasaVio(state.order.paymentMethods.first { it::class == DeliveryMethod.Card::class } as DeliveryMethod.Card))
                } else {
                    promoCodeState.emit(CheckoutAction.HideLoading)
                }
            }
        )
    }

    /**
     * The amounts add up like this: reloadBonus 5, initialBonusAmount 2, display-group adjustments
     * [1] and promo adjustments [3] give amount 11, so a reloadAmount of 25 shows 36 to receive.
     * The view is rebuilt from the Data captured before runSafely, with the first payment method
     * selected and the button enabled.
     */
    fun onNewReloadOrder(order: ReloadOrder) {
        val state = orderState.value as? CheckoutState.Data ?: return
        runSafely(
            block = {
                amount =
                    order.reloadBonus + order.initialBonusAmount + order.adjustmentsByDisplayGroup.sumOf { it.amount } + order.adjustmentsByPromoCode.sumOf { it.amount }
                val amountToReceive = order.reloadAmount + amount
                loading.emit(order.paymentSource != null)
                val paymentSource = order.paymentSource
                // Without a saved payment source the list holds a single placeholder entry
                val paymentMethod = if (paymentSource == null) {
                    // Placeholder used when the order has no payment source.
                    DeliveryMethod.NoCardAdded
                } else {
                    // Keeps a CSC the user already typed across order updates by copying it from
                    // the first existing card, or uses an empty input when there is none.
                    val cscInput = state.order?.paymentMethods?.filterIsInstance<DeliveryMethod.Card>()
                        ?.firstOrNull()?.csc
                        ?: ActionUrl("")
                    // A CSC field is attached only when new cards require one; otherwise it is
                    // null.
                    DeliveryMethod.Card(
                        paymentSource.type.displayName,
                        paymentSource.lastFour,
                        paymentSource.type.toCardBrandDto().getBrandLabelRes(),
                        paymentSource.id,
                        if (paymentRepository.getPaymentAttributes().requiresCscForNewCard) cscInput else null
                    )
                }
                orderState.emit(
                    state.copy(
                        amountToPay = formatCostAmountUseCase.formatSignedDollars(order.reloadAmount),
                        order = CheckoutState.Data.OrderViewData(
                            promoCodeInput = PromoCodeSectionViewData(
                                applied = order.appliedCode?.let {
                                    // Maps the applied code into the promo section; with no
                                    // applied code the section has applied set to null.
                                    AppliedPromoCodeViewData(
                                        id = it.id,
                                        title = it.code,
                                        description = it.description
                                    )
                                },
                                false
                            ),
                            adjustments = order.prepareTotalItems(),
                            amountToReceive = formatCostAmountUseCase.formatSignedDollars(amountToReceive),
                            paymentMethods = listOf(paymentMethod),
                            selectedPaymentMethodPosition = 0
                        ),
                        isBtnEnabled = true
                    )
                )
            }
        )
    }

    /**
     * Lists the reload amount, the reload bonus and the initial bonus, then each display-group
     * adjustment and each promo adjustment, the same parts that onNewReloadOrder sums into amount.
     */
    private fun ReloadOrder.prepareTotalItems(): List<CostEntry> {
        return listOf(
            CostEntry(
                title = resourceProvider.getString(ResourceIds.DimenIds.reloadAmountLabel),
                value = formatCostAmountUseCase.formatSignedDollars(reloadAmount)
            ),
            CostEntry(
                title = resourceProvider.getString(ResourceIds.DimenIds.reloadBonusLabel),
                value = formatCostAmountUseCase.formatSignedDollars(reloadBonus)
            ),
            CostEntry(
                title = resourceProvider.getString(ResourceIds.DimenIds.initialBonusLabel),
                value = formatCostAmountUseCase.formatSignedDollars(initialBonusAmount)
            ),
        ).plus(
            adjustmentsByDisplayGroup.map {
                CostEntry(
                    title = it.name,
                    value = formatCostAmountUseCase.formatSignedDollars(it.amount)
                )
            }
        ).plus(
            adjustmentsByPromoCode.map {
                CostEntry(
                    title = it.name,
                    value = formatCostAmountUseCase.formatSignedDollars(it.amount)
                )
            }
        )
    }

    /**
     * The first Data has no order, an empty amountToPay and a disabled button; these are filled in
     * and the button enabled only when onNewReloadOrder handles the first order.
     */
    private suspend fun initData() {
        reloadInfo = brasaVioRepository.fetchReloadInfo()
        val firstAmount = reloadInfo.amounts.firstOrNull()
        // The first amount is preselected; an empty list leaves nothing selected.
        val selectedPosition = if (firstAmount != null) 0 else null
        orderState.emit(
            CheckoutState.Data(
                amounts = reloadInfo.amounts.map {
                    BrasaVioAmountViewData(
                        id = it.id,
                        reloadAmount = formatCostAmountUseCase.formatSignedDollars(it.reloadAmount),
                        extraAmount = formatCostAmountUseCase.formatSignedDollars(it.extraAmount)
                    )
                },
                amountToPay = "",
                order = null,
                description = reloadInfo.description,
                selectedAmountPosition = selectedPosition,
                isBtnEnabled = false
            )
        )
        // With no amounts, nothing is saved and no observation starts, so the screen stays on this
        // first Data.
        if (firstAmount != null) {
            buildReloadOrder(firstAmount)
            observeOrder()
        }
    }
}
