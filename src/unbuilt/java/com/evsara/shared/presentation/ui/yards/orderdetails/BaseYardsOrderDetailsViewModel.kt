/*
 * Backs an order-details screen. selectOrder or onStart starts a polling coroutine that fetches
 * the order by index, stores it in order and publishes its mapped screen state until the status
 * leaves PENDING. Marking as picked up takes two steps: onMarkClick puts actionState into
 * Loading(false), and markAsPickedUp requires that state before it runs. onStop, reset, cancel and
 * a pick-up that returns COMPLETED all stop polling through statusJob.
 */
package com.evsara.shared.presentation.ui.yards.orderdetails

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import repository.YardsRepository
import orders.Order
import orders.OrderStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import usecase.CancelYardsOrderUseCase
import mapper.ViewStateMapper
import state.ActionState
import state.ScreenState
import effects.UiEffect
import java.util.concurrent.TimeUnit

open class BaseYardsOrderDetailsViewModel(
    private val yardsRepository: YardsRepository,
    private val cancelYardsOrderUseCase: CancelYardsOrderUseCase,
    private val viewStateMapper: ViewStateMapper,
) : BaseSharedViewModel() {

    private var statusJob: Job? = null
    private var order: Order? = null
    private var orderIndex = -1
    private val orderState = MutableStateFlow<ScreenState>(ScreenState.Empty)
    private val actionState = MutableStateFlow<ActionState>(ActionState.Idle)

    // Polls the order every 5 seconds while it is still pending.
    private fun performStatusChecking() {
        // No order has been selected, or reset cleared the index, so there is nothing to poll;
        // onStart relies on this.
        if (orderIndex == -1) return
        // Cancelling first keeps a single poller running when selectOrder and onStart both start a
        // check.
        statusJob?.cancel()
        statusJob = runSafely {
            while (true) {
                // The flag is false only until the first order has been fetched, while order is
                // still null.
                val order = yardsRepository.fetchOrder(orderIndex, this.order != null)
                this.order = order
                refreshOrder()
                if (order.status != OrderStatus.PENDING) break
                delay(TimeUnit.SECONDS.toMillis(5))
            }
            statusJob?.cancel()
        }
    }

    fun onMarkClick() {
        viewModelScope.launch { actionState.emit(ActionState.Loading(false)) }
    }

    fun reset() {
        viewModelScope.launch {
            statusJob?.cancel()
            orderIndex = -1
            orderState.emit(ScreenState.Empty)
            actionState.emit(ActionState.Idle)
        }
    }

    private suspend fun refreshOrder(){
        // The elvis return skips the emit when no order is loaded, so the previous screen state
        // stays.
        orderState.emit(viewStateMapper.map(order ?: return))
    }

    fun getOrderStateFlow(): StateFlow<ScreenState> = orderState

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        statusJob?.cancel()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        performStatusChecking()
    }

    fun acknowledgeEvent() {
        viewModelScope.launch { actionState.emit(ActionState.Idle) }
    }

    fun cancel() {
        // Cancelling needs a fetched order; before the first fetch this does nothing.
        val order = order ?: return
        runSafely(isGeneral = true) {
            mutableEvents.emit(UiEffect.HideLoading)
            cancelYardsOrderUseCase.invoke(order)
            statusJob?.cancel()
            actionState.emit(ActionState.Done)
            acknowledgeGeneralEvent()
        }
    }

    fun getActionStateFlow(): StateFlow<ActionState> = actionState

    fun selectOrder(index: Int) {
        orderIndex = index
        performStatusChecking()
    }

    fun markAsPickedUp() {
        val state = orderState.value as? ScreenState.Content ?: return
        // Proceeds only in a Loading state, which onMarkClick sets.
        if (actionState.value !is ActionState.Loading) return

        runSafely(
            onError = { _ ->
                actionState.emit(ActionState.Loading(false))
                false
            },
            isGeneral = true
        ) {
            actionState.emit(ActionState.Loading(true))
            val order = yardsRepository.markAsPickedUp(state.orderId)
            this.order = order
            refreshOrder()
            if (order.status == OrderStatus.COMPLETED) statusJob?.cancel()
            // Puts actionState back to Idle, which ends the pick-up flow.
            acknowledgeEvent()
        }
    }

    fun onCancelClick() {
        val state = orderState.value as? ScreenState.Content ?: return
        // Only signals the request with the order's reference; the use case itself runs in cancel.
        viewModelScope.launch { actionState.emit(ActionState.CancelRequested(state.reference)) }
    }

}
