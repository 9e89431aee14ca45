/*
 * Forwards a throwable raised while observing reload orders to the view model's suspending error
 * handler.
 */
package app.brasavio.reload

import brasavio.ReloadOrder
import kotlinx.coroutines.flow.FlowCollector

private class ObserveOrderErrorHandler(
    private val viewModel: BaseReloadBrasaVioViewModel,
) {
    suspend fun handle(collector: FlowCollector<ReloadOrder>, throwable: Throwable) {
        viewModel.handleErrorSuspend(throwable)
    }
}
