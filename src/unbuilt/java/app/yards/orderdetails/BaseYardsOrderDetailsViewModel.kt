/*
 * Drives an order-details screen for a selected yard. selectYard records the yard and starts a
 * poll that fetches the order through the repository every five seconds until its status is no
 * longer PENDING, mapping each result into orderState. onStart restarts the poll and onStop
 * cancels it, so polling runs only while the owner is started and a yard is set. A second flow,
 * uiEvent, carries confirmation dialogs: onMarkClick or onCancelClick raise one, then
 * markAsPickedUp redeems the code or cancelOrder applies the cancel event. The cached order field
 * is shared between polling, redemption and cancellation.
 */
package app.yards.orderdetails

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.orders.ConfirmationState
import app.orders.OrderState
import app.yards.repository.YardsRepository
import dialog.DialogState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import viewmodel.BaseSharedViewModel
import yards.GetScoreOverParUseCase
import yards.RedemptionStatus
import yards.order.mapper.OrderItemMapper
import yards2.ApplyYardsEventUseCase
import java.util.concurrent.TimeUnit

open class BaseYardsOrderDetailsViewModel(
    private val yardsRepository: YardsRepository,
    private val cancelYardsOrderUseCase: ApplyYardsEventUseCase,
    private val viewStateMapper: OrderItemMapper
) : BaseSharedViewModel() {

    /**
     * Starts as Empty, so markAsPickedUp and onCancelClick do nothing until a mapped OrderData has
     * been emitted.
     */
    private val orderState = MutableStateFlow<OrderState>(OrderState.Empty)
    /**
     * Completed means no confirmation is showing; markAsPickedUp acts only while this holds a
     * MarkConfirmation.
     */
    private val uiEvent = MutableStateFlow<ConfirmationState>(ConfirmationState.Completed)

    /**
     * Holds the last order from polling or redemption; it is null until the first fetch, and while
     * null cancelOrder and updateOrderState return without acting.
     */
    private var order: GetScoreOverParUseCase? = null
    private var pollJob: Job? = null
    /**
     * -1 means no yard is selected, and startStatusChecking returns early on it.
     */
    private var yardId = -1

    fun getOrderStateFlow(): StateFlow<OrderState> = orderState
    fun getUiEventFlow(): StateFlow<ConfirmationState> = uiEvent

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        startStatusChecking()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        pollJob?.cancel()
    }

    private fun startStatusChecking() {
        if (yardId == -1) {
            return
        }

        // Cancelling any earlier job keeps a single poll running when both selectYard and onStart
        // call this.
        pollJob?.cancel()
        pollJob = launchSafely {
            // Re-fetch the order every 5 seconds while it is still pending
            while (true) {
                // The second argument is false only on the first fetch, before any order has been
                // cached.
                val order = yardsRepository.spinWheel(yardId, order != null)
                this@BaseYardsOrderDetailsViewModel.order = order
                updateOrderState()
                // Any status other than PENDING ends the loop, so a COMPLETED order stops after
                // one fetch with no five-second wait.
                if (order.status != RedemptionStatus.PENDING) {
                    break
                }
                delay(TimeUnit.SECONDS.toMillis(5))
            }

            pollJob?.cancel()
        }
    }

    private suspend fun updateOrderState() {
        val order = order ?: return

        val newState = viewStateMapper.map(order)
        orderState.emit(newState)
    }

    fun selectYard(yard: Int) {
        this.yardId = yard
        startStatusChecking()
    }

    fun reset() {
        viewModelScope.launch {
            // The poll is cancelled before yardId is cleared, so no further fetch runs for the old
            // yard.
            pollJob?.cancel()
            yardId = -1
            orderState.emit(OrderState.Empty)
            uiEvent.emit(ConfirmationState.Completed)
        }
    }

    fun markAsPickedUp() {
        val state = (orderState.value as? OrderState.OrderData) ?: return
        val currentEvent = uiEvent.value as? ConfirmationState.MarkConfirmation ?: return

        // On failure the dialog stays open but its loading flag is turned back off, and the
        // handler returns false.
        launchSafely(onError = {
            uiEvent.emit(currentEvent.copy(isLoading = false))
            false
        }, showLoader = true) {
            uiEvent.emit(currentEvent.copy(isLoading = true))
            val order = yardsRepository.redeemCode(state.code)
            this@BaseYardsOrderDetailsViewModel.order = order
            updateOrderState()
            // A completed redemption stops polling; any other status leaves the poll running.
            if (order.status == RedemptionStatus.COMPLETED) {
                pollJob?.cancel()
            }
            acknowledgeEvent()
        }
    }

    fun onMarkClick() {
        viewModelScope.launch {
            uiEvent.emit(ConfirmationState.MarkConfirmation(false))
        }
    }

    fun onCancelClick() {
        val state = (orderState.value as? OrderState.OrderData) ?: return
        viewModelScope.launch {
            uiEvent.emit(ConfirmationState.CancelConfirmation(state.orderNumber))
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            uiEvent.emit(ConfirmationState.Completed)
        }
    }

    fun cancelOrder() {
        // Needs an order that has already been fetched; otherwise no request is made.
        val order = order ?: return
        launchSafely(showLoader = true) {
            profileRefreshFlow.emit(DialogState.Hidden)
            cancelYardsOrderUseCase.applyEvent(order)
            pollJob?.cancel()
            uiEvent.emit(ConfirmationState.Dismissed)
            acknowledgeGeneralEvent()
        }
    }
}
