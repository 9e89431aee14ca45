/*
 * Drives a payment summary screen. A payload passed to onNewPayload picks which order and payment
 * to observe, and each payment the repository emits is mapped into uiState. Refunds move through
 * refundState: onRefundClick opens a pending confirmation, refundPayment marks it in flight and
 * calls the repository, and acknowledgeEvent returns it to Idle.
 */
package com.evsara.admin.presentation.ui.brasavio.paymentsummary

import tracking.AnalyticsDataHolder
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import brasavio.repository.PaymentRepository
import payment.BrasaVioPayment
import summary.PaymentPayload
import summary.RefundState
import summary.PaymentUiState
import summary.toUiState
import app.usecase.utils.CurrencyFormatter
import viewmodel.BaseSharedViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentSummaryViewModel @Inject constructor(
    private val brasaVioRepository: PaymentRepository,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val analyticsDataHolder: AnalyticsDataHolder,
) : BaseSharedViewModel() {
    /**
     * Set from each payload before its payment is observed, then read when mapping and refunding.
     * Reading it before the first payload arrives throws.
     */
    private lateinit var payloadData: PaymentPayload
    private lateinit var payment: BrasaVioPayment

    private val payloadState = MutableStateFlow<PaymentPayload?>(null)

    private val _uiState = MutableStateFlow<PaymentUiState>(PaymentUiState.Loading)
    val uiState: StateFlow<PaymentUiState> = _uiState

    private val _refundState =
        MutableStateFlow<RefundState>(RefundState.Idle)
    val refundState: StateFlow<RefundState> = _refundState

    init {
        initData()
    }

    private fun initData() {
        viewModelScope.launch {
            // flatMapLatest cancels the previous observation whenever a new payload arrives, so
            // only the latest order and payment feed uiState.
            val uiFlow = payloadState.filterNotNull().onEach {
                payloadData = it
            }.flatMapLatest { brasaVioRepository.observePayment(it.orderId, it.paymentId) }

            uiFlow.map { payment ->
                this@PaymentSummaryViewModel.payment = payment
                payment.toUiState(payloadData, formatCostAmountUseCase)
            }.filterNotNull().collect {
                _uiState.emit(it)
            }
        }
    }

    fun onNewPayload(payload: PaymentPayload) {
        viewModelScope.launch {
            payloadState.emit(payload)
        }
    }


    fun onRefundClick() {
        viewModelScope.launch {
            _refundState.emit(RefundState.Pending(false))
        }
    }

    // Only runs while a refund confirmation is pending.
    fun refundPayment() {
        val pending = _refundState.value as? RefundState.Pending ?: return
        // Once the pending state is marked in flight, further calls return here without calling
        // the repository again.
        if (pending.inFlight) return
        // If the block fails, errorHandled also resets the confirmation to Idle.
        runSafely(errorHandled = { acknowledgeEvent(); false }) {
            _refundState.emit(pending.copy(true))
            brasaVioRepository.refundPayment(payloadData.orderId, payloadData.paymentId)
            // The refunded payment reaches the summary through the observed payment, which then
            // shows it as refunded; the confirmation resets to Idle.
            acknowledgeEvent()
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _refundState.emit(RefundState.Idle)
        }
    }
}
