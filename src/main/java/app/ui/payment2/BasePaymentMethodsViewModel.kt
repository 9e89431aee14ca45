/*
 * Keeps a screen's card state and its one-shot card actions as two state flows, filled from a
 * payment repository. Construction requests the payment source once, maps it into a card button
 * state, then starts observing the repository flow so later changes also update the state.
 * Deleting a card emits started and completed actions around the removal, tracks an analytics
 * event and fetches the source again. Callers should call acknowledgeEvent after handling an
 * action so the actions flow returns to Idle.
 */
package app.ui.payment2

import analytics.events.AnalyticsEvent2
import androidx.lifecycle.viewModelScope
import app.midazo.getBrandLabelRes
import app.payment.mapper.toCardBrandDto
import delivery.method.DeliveryMethod.Card
import di.support.InjectableMember
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.payment.PaymentSource
import paymentstate.CardAction
import app.scorecard.nav.CardState
import app.payment.IdResult
import viewmodel.BaseSharedViewModel

open class BasePaymentMethodsViewModel @InjectableMember constructor(
    private val paymentRepository: IdResult
) : BaseSharedViewModel() {
    /**
     * Holds NoCard only until the first payment source result is mapped.
     */
    private val _state: MutableStateFlow<CardState> = MutableStateFlow(value = CardState.NoCard)
    val state: StateFlow<CardState>
        get() = _state

    /**
     * A StateFlow ignores an emit equal to its current value, so resetting to Idle lets the same
     * action be delivered again later.
     */
    private val _actions: MutableStateFlow<CardAction> = MutableStateFlow(value = CardAction.Idle)
    val actions: StateFlow<CardAction>
        get() = _actions

    init {
        requestPaymentSource()
    }

    /**
     * Acknowledge an event.
     *
     * Resets [actions] to [CardAction.Idle] once the current action has been handled.
     */
    fun acknowledgeEvent() {
        viewModelScope.launch {
            _actions.emit(value = CardAction.Idle)
        }
    }

    fun deleteCard() {
        runSafely {
            _actions.emit(value = CardAction.DeleteCardStarted)
            paymentRepository.removeCard()
            _actions.emit(value = CardAction.DeleteCardCompleted)
                .also {
                    trackEvent(event = AnalyticsEvent2.CreditCard.CreditCardRemoved)
                }
            // Fetches the source again after removal so the state drops the deleted card.
            requestPaymentSource()
        }
    }

    fun observePaymentSource() {
        viewModelScope.launch {
            // Null values are filtered out here, so a missing card reaches the state only through
            // the direct fetch in requestPaymentSource.
            paymentRepository.observePaymentSourceFlow()
                .filterNotNull()
                .catch { it.processError() }
                .collect { onPaymentSourceReady(paymentSource = it) }
        }
    }

    fun onAddCardClick() {
        viewModelScope.launch {
            _actions.emit(value = CardAction.AddCardRequested)
        }
    }

    fun onDeleteCardClick() {
        viewModelScope.launch {
            _actions.emit(value = CardAction.DeleteCardRequested)
        }
    }

    fun onPaymentSourceReady(paymentSource: PaymentSource?) {
        viewModelScope.launch {
            // A null source still gives an enabled button with card null, which is not the same as
            // the initial NoCard.
            val method: CardState.CardButtonState = CardState.CardButtonState(
                card = paymentSource?.let {
                    Card(
                        title = it.type.displayName,
                        subtitle = it.lastFour,
                        iconRes = it.type.toCardBrandDto().getBrandLabelRes(),
                        id = it.id,
                        csc = null
                    )
                },
                isButtonEnabled = true
            )
            _state.emit(value = method)
        }
    }

    fun requestPaymentSource() {
        runSafely {
            val paymentSource: PaymentSource? = paymentRepository.getPaymentSource(syncPaymentSource = true)
                .also(block = ::onPaymentSourceReady)
            // Observation starts only after the first fetch has been mapped, so the state has a
            // value even before the flow emits.
            observePaymentSource()
        }
    }
}
