package com.evsara.admin.presentation.ui.brasavio.paymentsummary

import analytics.AnalyticsDataHolder
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import events.AppEvent
import events.Origin
import brasavio.repository.PaymentRepository
import payment.BrasaVioPayment
import payment.toTransactionDetails
import summary.PaymentPayload
import summary.RefundState
import summary.UiState
import summary.toUiState
import app.usecase.utils.CurrencyFormatter
import viewmodel.BaseSharedViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentSummaryViewModel @Inject constructor(
    private val brasaVioRepository: PaymentRepository,
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val analyticsDataHolder: AnalyticsDataHolder,
) : BaseSharedViewModel() {
    private lateinit var payloadData: PaymentPayload
    private lateinit var payment: BrasaVioPayment

    private val payloadState = MutableStateFlow<PaymentPayload?>(null)

    private val _uiState = MutableStateFlow<UiState>(UiState.Ready.Initial)
    val uiState: StateFlow<UiState> = _uiState

    private val _refundState =
        MutableStateFlow<RefundState>(RefundState.Idle)
    val refundState: StateFlow<RefundState> = _refundState

    private val events = MutableSharedFlow<AppEvent>(
        replay = 1,
    )

    init {
        initData()
    }

    private fun initData() {
        viewModelScope.launch {
            // Every new payload is stored before the repository is queried, so refundPayment and
            // the UI mapping read the id and date that the current observation belongs to.
            val uiFlow = payloadState.filterNotNull().onEach {
                payloadData = it
            }.flatMapLatest { brasaVioRepository.observePayment(it.id, it.date) }

            uiFlow.map { payment ->
                this@PaymentSummaryViewModel.payment = payment
                payment.toUiState(payloadData, formatCostAmountUseCase)
            }.filterNotNull().collect {
                _uiState.emit(it)
            }
        }
    }

    fun onViewShown() {
        viewModelScope.launch {
            // Only one event is forwarded per call; replay = 1 lets an event emitted before the
            // view appeared still be delivered.
            events.take(1).collect { sendEvent(it) }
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
        launchRequest {
            // Pending(true) marks the request as running before the repository call, so the UI can
            // reflect it while the refund is in flight.
            _refundState.emit(pending.copy(true))
            brasaVioRepository.refundPayment(payloadData.id, payloadData.date)
            sendEvent(
                AppEvent.Navigation.TransactionDetails(
                    payment.toTransactionDetails()
                        .withOrigin(Origin.Screen.Named(AppEvent.Navigation.Screen.TRANSACTION_DETAILS.route))
                )
            )
            // Resets to Idle only after navigation is sent; if the refund throws, these lines are
            // skipped.
            acknowledgeEvent()
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _refundState.emit(RefundState.Idle)
        }
    }
}
