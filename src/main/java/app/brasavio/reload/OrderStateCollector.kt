/*
 * Collects ReloadOrder values from a flow, storing each on the view model before passing it to
 * onNewReloadOrder.
 */
package app.brasavio.reload

import brasavio.ReloadOrder
import kotlinx.coroutines.flow.FlowCollector

private class OrderStateCollector(
    private val viewModel: BaseReloadBrasaVioViewModel,
) : FlowCollector<ReloadOrder> {

    override suspend fun emit(value: ReloadOrder) = handleState(value)

    suspend fun handleState(order: ReloadOrder) {
        viewModel.order = order
        viewModel.onNewReloadOrder(order)
    }
}
