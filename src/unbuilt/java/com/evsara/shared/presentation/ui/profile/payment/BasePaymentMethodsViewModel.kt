/*
 * Keeps the state of a payment-methods screen that shows at most one card. On creation it fetches
 * the current method once, then follows repository updates and turns each card into a display
 * option in the UI state flow. One-time user events go through a separate action flow, which the
 * screen resets to Idle with acknowledgeEvent after handling them. Deleting a card emits Deleting,
 * then Deleted around the repository call, and then loads the method again.
 */
package com.evsara.shared.presentation.ui.profile.payment

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import paymentmethods.PaymentMethodsAction
import paymentmethods.PaymentMethodsUiState
import paymentrepository.PaymentRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import paymentmodel.PaymentMethod
import paymentoption.PaymentOption
import paymentmapper.toDisplayBrand

open class BasePaymentMethodsViewModel(
    private val paymentRepository: PaymentRepository
) : BaseSharedViewModel() {

    /**
     * Holds Loading until the first result arrives; after that only PaymentSourceReady values are
     * emitted here.
     */
    private val uiState = MutableStateFlow<PaymentMethodsUiState>(PaymentMethodsUiState.Loading)
    /**
     * A StateFlow drops a value equal to the current one, so a repeated click action reaches
     * collectors only after acknowledgeEvent has reset this to Idle.
     */
    private val actions = MutableStateFlow<PaymentMethodsAction>(PaymentMethodsAction.Idle)

    init {
        requestPaymentSource()
    }

    fun getActions(): StateFlow<PaymentMethodsAction> = actions

    fun getUiState(): StateFlow<PaymentMethodsUiState> = uiState

    fun acknowledgeEvent() {
        viewModelScope.launch {
            actions.emit(PaymentMethodsAction.Idle)
        }
    }

    fun deleteCard() {
        runSafely {
            actions.emit(PaymentMethodsAction.Deleting)
            paymentRepository.removeCard()
            actions.emit(PaymentMethodsAction.Deleted)
            requestPaymentSource()
        }
    }

    private fun observePaymentSource() {
        viewModelScope.launch {
            // catch handles only upstream failures, and the collection ends after processError
            // runs.
            paymentRepository.observePaymentMethods()
                .filterNotNull()
                .catch { processError(it) }
                .collect { onPaymentSourceReady(it) }
        }
    }

    fun onAddCardClick() {
        viewModelScope.launch {
            actions.emit(PaymentMethodsAction.AddCardClicked)
        }
    }

    fun onDeleteCardClick() {
        viewModelScope.launch {
            actions.emit(PaymentMethodsAction.DeleteCardClicked)
        }
    }

    /**
     * A null method becomes PaymentSourceReady(null), meaning there is no card.
     */
    private fun onPaymentSourceReady(method: PaymentMethod?) {
        viewModelScope.launch {
            val paymentOption = method?.let { card ->
                PaymentOption.Card(card.brand.brandCode, card.last4, card.brand.toDisplayBrand(), card.id)
            }
            uiState.emit(PaymentMethodsUiState.PaymentSourceReady(paymentOption))
        }
    }

    private fun requestPaymentSource() {
        runSafely {
            // Later null emissions are dropped by filterNotNull, so only this fetch can publish an
            // empty state.
            onPaymentSourceReady(method = paymentRepository.fetchPaymentMethod(true))
            observePaymentSource()
        }
    }
}
