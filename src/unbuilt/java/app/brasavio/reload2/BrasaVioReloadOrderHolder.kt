package app.brasavio.reload2

import app.brasavio.mappers.toReloadOrder
import com.evsara.shared.networkservice.api.brasavio.dto.ReloadOrderDto
import com.evsara.shared.networkservice.api.payment.dto.PaymentSourceDto
import di.support.InjectableMember
import di.support.ScopeAnnotation
import brasavio.ReloadOrder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import payment.PaymentProcessorDataProvider

@ScopeAnnotation
class BrasaVioReloadOrderHolder @InjectableMember constructor(
    private val paymentDataProvider: PaymentProcessorDataProvider,
) {
    // Replays the latest order so that currentOrder can read it back
    private val reloadOrdersFlow = MutableSharedFlow<ReloadOrder>(replay = 1)

    val reloadOrders: SharedFlow<ReloadOrder>
        get() { return reloadOrdersFlow }

    var paymentSource: PaymentSourceDto? = null

    /**
     * Throws IllegalStateException until onNewOrder has emitted once; after that it always returns
     * the most recent order, since replay is 1.
     */
    val currentOrder: ReloadOrder
        get() { return reloadOrdersFlow.replayCache.firstOrNull() ?: throw IllegalStateException("No reload order available") }

    /**
     * The order is emitted after paymentSource is set and the processor is configured, so a
     * collector woken by the emit sees this order's payment data.
     */
    suspend fun onNewOrder(orderDto: ReloadOrderDto) {
        paymentSource = orderDto.paymentSource
        paymentDataProvider.configure(
            type = orderDto.creditCardProcessorType,
            metadata = orderDto.metadata,
            requiresCSC = orderDto.requiresCsc,
            supportsCSC = orderDto.supportsCsc,
            requiresAVS = orderDto.requiresAddress,
        )
        reloadOrdersFlow.emit(orderDto.toReloadOrder())
    }
}
