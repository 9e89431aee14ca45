package event

import uimodels.OrderSummaryUiModel

/** The one-shot events of the yards manual code screen; [Acknowledge] is the idle one. */
sealed class YardsEvent {
    object Acknowledge : YardsEvent()

    /**
     * Carries the looked-up order's summary for the screen to show.
     */
    data class OrderLoaded(val summary: OrderSummaryUiModel) : YardsEvent()
}
