/*
 * Shows one payment's details and, while the screen is started, polls it every ten seconds until
 * it is no longer pending. observeData collects the repository's payment flow: a pending payment
 * becomes a Pending state, and any other status becomes a Details navigation event. onStart starts
 * the polling job and a one-shot collector that tracks the details analytics event from the first
 * pending properties the poll emits; onStop cancels the polling. Refresh and delete emit UI events
 * around their repository calls and reset the event to Acknowledged on error.
 */
package com.evsara.admin.presentation.ui.brasavio.paymentdetails

import analytics.events.AnalyticsProperties
import tracking.AnalyticsDataHolder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import analytics.events.AnalyticsEvent
import app.usecase.utils.CurrencyFormatter
import brasavio.repository.PaymentRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.take
import payment.BrasaVioPayment
import uistate.PaymentDetailsEvent
import uistate.PaymentDetailsState
import viewmodel.BaseSharedViewModel
import viewmodel.requireSavedValue
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class PaymentDetailsViewModel
    @Inject
    constructor(
        savedStateHandle: SavedStateHandle,
        private val brasaVioRepository: PaymentRepository,
        private val formatCostAmountUseCase: CurrencyFormatter,
        private val analyticsDataHolder: AnalyticsDataHolder,
    ) : BaseSharedViewModel() {
        // The saved value is a string parsed with toInt, so "42" becomes 42 and a non-numeric
        // value throws NumberFormatException while the view model is being built.
        private val facilityId = savedStateHandle.requireSavedValue<String>("facilityId").toInt()
        private val paymentId = savedStateHandle.requireSavedValue<String>("paymentId").toInt()

        private val stateFlow = MutableStateFlow<PaymentDetailsState>(PaymentDetailsState.Loading)
        // Assigned both by observeData's collector and by the polling loop, and each reads it only
        // after its own assignment.
        private lateinit var payment: BrasaVioPayment
        private var statusJob: Job? = null

        val state: StateFlow<PaymentDetailsState>
            get() = stateFlow

        // StateFlow drops an emit equal to the current value, so the UI must call acknowledgeEvent
        // after handling an event, or an identical later event would go unseen.
        private val eventFlow = MutableStateFlow<PaymentDetailsEvent>(PaymentDetailsEvent.Acknowledged)
        val events: StateFlow<PaymentDetailsEvent>
            get() = eventFlow

        // replays the latest pending-payment properties for the first details event
        private val analyticsEvents = MutableSharedFlow<AnalyticsProperties>(replay = 1)

        init {
            observeData()
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            owner.lifecycleScope.launch {
                // With replay = 1, properties emitted before this collector starts are still
                // delivered, and take(1) tracks only one per start; on a later start, the cached
                // last value is tracked again at once.
                analyticsEvents.take(1).collect { data ->
                    val source =
                        analyticsDataHolder.source
                            ?: AnalyticsEvent.Payment.Details.Source.PAYMENT

                    // This changes the holder's shared properties, so later events such as Refresh
                    // carry this source and the merged data.
                    analyticsDataHolder.properties
                        .put("source", source.value)
                        .merge(data)
                    trackEvent(AnalyticsEvent.Payment.Details(analyticsDataHolder.properties))
                }
            }

            // Each start launches a new poll and overwrites statusJob; onStop cancels the previous
            // one.
            performStatusChecking()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            statusJob?.cancel()
        }

        fun acknowledgeEvent() {
            viewModelScope.launch {
                eventFlow.emit(PaymentDetailsEvent.Acknowledged)
            }
        }

        fun onDeleteClick() {
            viewModelScope.launch {
                eventFlow.emit(PaymentDetailsEvent.DeleteClicked)
            }
        }

        fun onRefreshClick() {
            trackEvent(AnalyticsEvent.Payment.Refresh(analyticsDataHolder.properties))

            // On failure, errorHandled sets the event back to Acknowledged so RefreshClicked is
            // not left as the current event; its false result goes back to runSafely.
            runSafely(
                errorHandled = {
                    eventFlow.emit(PaymentDetailsEvent.Acknowledged)
                    false
                },
            ) {
                eventFlow.emit(PaymentDetailsEvent.RefreshClicked)

                // The returned payment is discarded here; screen state only changes through the
                // flow collected in observeData.
                brasaVioRepository.getPayment(facilityId, paymentId, forceRefresh = true)
                eventFlow.emit(PaymentDetailsEvent.Acknowledged)
            }
        }

        fun deletePayment() {
            runSafely(
                errorHandled = {
                    eventFlow.emit(PaymentDetailsEvent.Acknowledged)
                    false
                },
            ) {
                eventFlow.emit(PaymentDetailsEvent.ConfirmDelete)
                brasaVioRepository.deletePayment(facilityId, paymentId)

                // copy() keeps the TRANSACTION_DETAILS source out of the holder's shared
                // properties.
                trackEvent(
                    AnalyticsEvent.Payment.Navigate(
                        analyticsDataHolder.properties
                            .copy()
                            .put("source", AnalyticsEvent.Payment.Screen.TRANSACTION_DETAILS.value),
                    ),
                )
                eventFlow.emit(PaymentDetailsEvent.DeleteCompleted)
                // Stops the polling loop so it no longer fetches the deleted payment.
                statusJob?.cancel()
            }
        }

        private fun observeData() {
            viewModelScope.launch {
                brasaVioRepository.observePayment(facilityId, paymentId)
                    .catch { e -> e.processError() }
                    .collect {
                        payment = it
                        // Only a pending payment produces screen state; any other status leaves
                        // stateFlow at its last value.
                        if (payment.status == BrasaVioPayment.BrasaVioPaymentStatus.PENDING) {
                            stateFlow.emit(
                                PaymentDetailsState.Pending(
                                    amount = formatCostAmountUseCase.formatSignedDollars(payment.amount),
                                    date = payment.date,
                                    status = payment.title,
                                    statusMessage = payment.subtitle,
                                    code = payment.reference,
                                ),
                            )
                        } else {
                            // A non-pending payment is handed off through an event carrying both
                            // ids.
                            eventFlow.emit(PaymentDetailsEvent.Details(facilityId, paymentId))
                        }
                    }
            }
        }

        private fun performStatusChecking() {
            statusJob =
                runSafely {
                    // The loop always fetches at least once. Example: pending, pending, then
                    // completed gives three fetches, two analytics emits and two waits.
                    do {
                        // The positional true is the forceRefresh flag used in onRefreshClick.
                        payment = brasaVioRepository.getPayment(facilityId, paymentId, true)

                        // only track if it's still pending
                        if (payment.status == BrasaVioPayment.BrasaVioPaymentStatus.PENDING) {
                            analyticsEvents.emit(
                                AnalyticsEvent.Payment.properties(
                                    paymentId = payment.id,
                                    title = payment.subtitle,
                                    subtitle = payment.title,
                                    amount = payment.amount,
                                    paymentRef = payment.reference,
                                    transactionDate = payment.date,
                                    status = payment.status.name.lowercase(),
                                ),
                            )
                            // 10 seconds is 10,000 ms. The wait runs only while pending, so the
                            // loop exits right after the first non-pending fetch.
                            delay(TimeUnit.SECONDS.toMillis(10))
                        }
                    } while (payment.status == BrasaVioPayment.BrasaVioPaymentStatus.PENDING)
                }
        }
    }
