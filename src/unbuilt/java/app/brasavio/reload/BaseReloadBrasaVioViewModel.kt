package app.brasavio.reload

import androidx.lifecycle.viewModelScope
import analytics.events.AnalyticsEvent2.BrasaVio.AddCardViewedEvent
import analytics.events.AnalyticsEvent2.BrasaVio.BrasaVioReplaceCardBtnEvent
import analytics.events.CardProperties.AddCard.Viewed.CardLocation
import app.checkout.ActionUrl
import app.checkout.CostEntry
import alerts.AlertUi
import app.dialog.DialogState
import app.lanbeto.BrasaVioRepository
import app.location.LocationUpdatesService
import app.payment.IdResult
import app.promo.viewdata.AppliedPromoCodeViewData
import app.promo.viewdata.PromoCodeSectionViewData
import app.resources.ResourceIds
import app.service.ContentValidator
import app.service.IsCscInputValidUseCase
import app.service.UpdatePaymentMethodsCscUseCase
import app.midazo.CardBrandMapper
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

open class BaseReloadBrasaVioViewModel @InjectableMember constructor(
    private val brasaVioRepository: BrasaVioRepository,
    private val paymentRepository: IdResult,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val locationUpdatesService: LocationUpdatesService,
    private val isCscInputValidUseCase: IsCscInputValidUseCase,
    private val updatePaymentMethodsCscUseCase: UpdatePaymentMethodsCscUseCase,
    private val isCscMissingFromPaymentMethodUseCase: ContentValidator,
) : BaseSharedViewModel() {
    lateinit var order: ReloadOrder
    private lateinit var reloadInfo: ReloadInfo
    private val orderState = MutableStateFlow<CheckoutState>(CheckoutState.Idle)
    private val promoCodeState = MutableStateFlow<CheckoutAction>(CheckoutAction.OnBack)
    private var cardResult: AddCardResult? = null
    var amount = 0.0
    val loading = MutableStateFlow<Boolean?>(null)

    val uiState: StateFlow<CheckoutState>
        get() = orderState

    val uiAction: StateFlow<CheckoutAction>
        get() = promoCodeState

    init {
        launchSafely(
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

    fun onCardAdded(result: AddCardResult) {
        launchSafely(
            block = {
                initData()
                if (result.csc != null) {
                    cardResult = result
                    pay()
                }
            }
        )
    }

    fun onAddCardClick() {
        launchSafely(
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
                        cardLocation = CardLocation.PAYMENT_METHOD,
                        address = paymentAttributes.requiresAddress,
                        newCard = paymentAttributes.requiresCscForNewCard,
                        replaceCard = paymentAttributes.requiresCscForCheckout,
                        isReason = false
                    )
                )
            }
        )
    }

    fun onCscChange(value: String) {
        if (!isCscInputValidUseCase.isValid(value)) return
        // Edits made before the Data state exists are dropped, not queued.
        val data = orderState.value as? CheckoutState.Data ?: return
        viewModelScope.launch {
            orderState.emit(
                data.copy(
                    order = data.order?.copy(
                        paymentMethods = updatePaymentMethodsCscUseCase.updateCsc(
                            data.order.paymentMethods,
                            value
                        )
                    )
                )
            )
        }
    }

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

    fun onAddPromoCodeClick() {
        viewModelScope.launch {
            promoCodeState.emit(CheckoutAction.AddPromoCode(ActionUrl(""), false))
        }
    }

    fun onPromoCodeInputChange(code: String) {
        val action = promoCodeState.value as? CheckoutAction.AddPromoCode ?: return
        viewModelScope.launch {
            promoCodeState.emit(action.copy(input = ActionUrl(code)))
        }

    }

    fun applyPromoCode(code: String) {
        val promoCodes = order.promoCodes
        // The code is checked case-insensitively against codes the current order already knows.
        // Unknown codes never reach the repository and get an error dialog instead.
        if (promoCodes.any { it.code.equals(code, true) }) {
            launchSafely(
                errorHandler = {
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
            val error = stringProvider.getString(ResourceIds.DimenIds.invalidPromoCode)
            viewModelScope.launch {
                uiEventFlow.emit(
                    DialogState.ErrorDialog(
                        alert = AlertUi(
                            title = stringProvider.getString(ResourceIds.DimenIds.errorTitle),
                            message = error
                        )
                    )
                )
            }
            // Sets the error on the input only when the promo-code sheet is showing; otherwise
            // only the dialog appears.
            setPromoCodeInputError(error)
        }
    }

    private fun setPromoCodeInputError(error: String?) {
        // Both helpers do nothing unless the promo-code sheet is the current action, so they
        // cannot replace another pending action.
        val action = promoCodeState.value as? CheckoutAction.AddPromoCode ?: return
        viewModelScope.launch {
            promoCodeState.emit(action.copy(input = action.input.copy(errorMessage = error)))
        }
    }

    private suspend fun updateSaveCard(isLoading: Boolean) {
        val action = promoCodeState.value as? CheckoutAction.AddPromoCode ?: return
        promoCodeState.emit(
            action.copy(
                input = action.input.copy(
                    errorMessage = null
                ),
                isButtonLoading = isLoading
            )
        )
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            promoCodeState.emit(CheckoutAction.OnBack)
        }
    }

    fun removePromoCode(id: Int) {
        launchSafely(
            errorHandler = {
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

    private suspend fun updateCreditCardSave(isLoading: Boolean) {
        val data = orderState.value as? CheckoutState.Data ?: return
        // Nothing is shown as loading when no order or promo section has been built yet.
        val promoCodeSection = data.order?.promoCodeSection ?: return

        orderState.emit(
            data.copy(
                order = data.order.copy(
                    promoCodeSection = promoCodeSection.copy(
                        applied = promoCodeSection.applied?.copy(removeButtonLoading = isLoading)
                    )
                )
            )
        )
    }

    fun onAmountSelected(data: BrasaVioAmountViewData) {
        val sate = orderState.value as? CheckoutState.Data ?: return
        viewModelScope.launch {
            orderState.emit(
                sate.copy(selectedAmountPosition = sate.amounts.indexOf(data))
            )
            // An id missing from reloadInfo still moves the selection, but no order is built.
            val reloadAmountData = reloadInfo.amounts.firstOrNull { it.id == data.id }
                ?: return@launch
            buildReloadOrder(reloadAmountData)
        }
    }

    private fun buildReloadOrder(amount: ReloadAmount) {
        launchSafely(
            errorHandler = {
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

    private fun observeOrder() {
        viewModelScope.launch {
            brasaVioRepository.observeOrders()
                .catch {
                    promoCodeState.emit(CheckoutAction.OnBack)
                }
                .collect {
                    // Assigned before onNewReloadOrder so applyPromoCode sees the newest promo
                    // codes.
                    order = it
                    onNewReloadOrder(it)
                }
        }
    }

    open fun onAmountChanged(total: Double) {
        // no-op
    }

    open fun onTotalsChanged(
        totalReloadBalanceCents: Double,
        totalReloadBonusCents: Double,
        totalWalletBonusCents: Double,
    ) {
        // no-op
    }

    private suspend fun onCreditCardRequired() {
        val paymentAttributes = paymentRepository.getPaymentAttributes()
        val state = (orderState.value as? CheckoutState.Data)
        // With no Data state there is no amount to show, so the add-card screen opens without a
        // pay-at-once option.
        val action = when {
            state == null -> CheckoutAction.AddCreditCard(PayOption.None)
            // Reaching this branch means state is non-null, so state.amountToPay is safe to read.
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
                cardLocation = CardLocation.CTA,
                address = paymentAttributes.requiresAddress,
                newCard = paymentAttributes.requiresCscForNewCard,
                replaceCard = paymentAttributes.requiresCscForCheckout,
                isReason = true
            )
        )
    }

    fun pay() {
        val state = orderState.value as? CheckoutState.Data ?: return
        launchSafely(
            errorHandler = {
                orderState.emit(
                    state.copy(
                        order = state.order?.copy(
                            paymentMethods = updatePaymentMethodsCscUseCase.clearCsc(
                                state.order.paymentMethods
                            )
                        )
                    )
                )
                if (it is UnableToProcessCreditCardException && cardResult != null) {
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
                if (state.order?.paymentMethods?.any { it::class == DeliveryMethod.Card::class } == true && isCscMissingFromPaymentMethodUseCase.isMissingCsc()) {
                    promoCodeState.emit(CheckoutAction.ActivateBrasaVio(state.order.paymentMethods.first { it::class == DeliveryMethod.Card::class } as DeliveryMethod.Card))
                } else {
                    promoCodeState.emit(CheckoutAction.HideLoading)
                }
            }
        )
    }

    fun onNewReloadOrder(order: ReloadOrder) {
        // Returns before any work while the state is not Data, so orders collected before initData
        // has emitted its Data state are stored in order but never rendered.
        val state = orderState.value as? CheckoutState.Data ?: return
        launchSafely(
            block = {
                amount =
                    order.reloadBonus + order.initialBonusAmount + order.adjustmentsByDisplayGroup.sumOf { it.amount } + order.adjustmentsByPromoCode.sumOf { it.amount }
                val amountToReceive = order.reloadAmount + amount
                loading.emit(order.paymentSource != null)
                val paymentSource = order.paymentSource
                // Without a saved payment source the list holds a single placeholder entry
                val paymentMethod = if (paymentSource == null) {
                    DeliveryMethod.Empty
                } else {
                    // Carries over any CSC already typed into the previous card entry, so a
                    // rebuilt order does not wipe the user's input.
                    val cscInput = state.order?.paymentMethods?.filterIsInstance<DeliveryMethod.Card>()
                        ?.firstOrNull()?.cscInput
                        ?: ActionUrl("")
                    DeliveryMethod.Card(
                        paymentSource.cardType.displayName,
                        paymentSource.label,
                        CardBrandMapper.iconOf(paymentSource.cardType),
                        paymentSource.id,
                        if (paymentRepository.getPaymentAttributes().requiresCscForNewCard) cscInput else null
                    )
                }
                orderState.emit(
                    state.copy(
                        amountToPay = formatCostAmountUseCase.formatSignedDollars(order.reloadAmount),
                        order = CheckoutState.Data.OrderViewData(
                            promoCodeSection = PromoCodeSectionViewData(
                                applied = order.appliedCode?.let {
                                    AppliedPromoCodeViewData(
                                        id = it.id,
                                        code = it.code,
                                        description = it.description
                                    )
                                },
                                false
                            ),
                            summaryItems = order.prepareTotalItems(),
                            summaryTotal = formatCostAmountUseCase.formatSignedDollars(amountToReceive),
                            paymentMethods = listOf(paymentMethod),
                            selectedPaymentMethodPosition = 0
                        ),
                        isBtnEnabled = true
                    )
                )
            }
        )
    }

    private fun ReloadOrder.prepareTotalItems(): List<CostEntry> {
        return listOf(
            CostEntry(
                title = stringProvider.getString(ResourceIds.DimenIds.reloadAmountLabel),
                amount = formatCostAmountUseCase.formatSignedDollars(reloadAmount)
            ),
            CostEntry(
                title = stringProvider.getString(ResourceIds.DimenIds.reloadBonusLabel),
                amount = formatCostAmountUseCase.formatSignedDollars(reloadBonus)
            ),
            CostEntry(
                title = stringProvider.getString(ResourceIds.DimenIds.initialBonusLabel),
                amount = formatCostAmountUseCase.formatSignedDollars(initialBonusAmount)
            ),
        ).plus(
            adjustmentsByDisplayGroup.map {
                CostEntry(
                    title = it.name,
                    amount = formatCostAmountUseCase.formatSignedDollars(it.amount)
                )
            }
        ).plus(
            adjustmentsByPromoCode.map {
                CostEntry(
                    title = it.name,
                    amount = formatCostAmountUseCase.formatSignedDollars(it.amount)
                )
            }
        )
    }

    private suspend fun initData() {
        // A failure here leaves reloadInfo unset, and onAmountSelected would then throw on access.
        reloadInfo = brasaVioRepository.fetchReloadInfo()
        val firstAmount = reloadInfo.amounts.firstOrNull()
        // Null selection with an empty list. No order is built and no orders are observed, so the
        // button stays disabled.
        val selectedPosition = if (firstAmount != null) 0 else null
        orderState.emit(
            CheckoutState.Data(
                amounts = reloadInfo.amounts.map {
                    BrasaVioAmountViewData(
                        id = it.id,
                        amount = formatCostAmountUseCase.formatSignedDollars(it.reloadAmount),
                        bonus = formatCostAmountUseCase.formatSignedDollars(it.extraAmount)
                    )
                },
                amountToPay = "",
                order = null,
                note = reloadInfo.description,
                selectedAmountPosition = selectedPosition,
                isBtnEnabled = false
            )
        )
        if (firstAmount != null) {
            // Saves the first amount as the default, then starts listening for the orders the
            // repository produces from it.
            buildReloadOrder(firstAmount)
            observeOrder()
        }
    }
}
