/*
 * Builds the cost breakdown view data for a booking from raw amounts and adjustments, turning each
 * amount into a formatted currency string through the injected formatter. It pairs labels from the
 * resource provider with those strings as cost entries. The result is the green fee entry, the
 * untouched per-group fee strings, one entry per adjustment, two amount-due entries and the
 * formatted total.
 */
package booking.mappers

import app.booking.cost.BookingCostViewData
import common.Cap
import app.reservation.Adjustment
import inject.ResourceProvider
import app.usecase.utils.CurrencyFormatter
import di.support.InjectableMember
import localization.ResourceIds
import cost.CostEntry

class BookingCostViewDataMapper
@InjectableMember
constructor(
    private val formatCostAmountUseCase: CurrencyFormatter,
    private val resourceProvider: ResourceProvider,
) : Cap<BookingCostViewDataMapper.Input, BookingCostViewData> {
    override fun map(input: Input): BookingCostViewData {
        val greenFee = CostEntry(resourceProvider.getString(ResourceIds.DimenIds.greenFee), formatCostAmountUseCase.formatSignedDollars(input.greenFeeAmount))
        // These strings are passed through as given, with no formatting or labelling here.
        val greensFeeBySchedulePlayerGroup = input.greensFeeBySchedulePlayerGroups
        val extraAdjustments =
            input.adjustments.map {
                // Each variant of the sealed adjustment gets its own layout. For a WithPrice with
                // quantity 2, name "Cart" and a given price, the label is "2 Cart x " followed by
                // the formatted unit price. Its value comes from totalPrice and is not computed
                // from price times quantity.
                when (it) {
                    is Adjustment.Simple -> CostEntry(it.name, formatCostAmountUseCase.formatSignedDollars(it.amount))
                    is Adjustment.WithPrice ->
                        CostEntry(
                            "${it.quantity} ${it.name} x ${
                                formatCostAmountUseCase.formatSignedDollars(
                                    it.price,
                                )
                            }",
                            formatCostAmountUseCase.formatSignedDollars(it.totalPrice),
                        )
                }
            }
        // The online amount always comes before the amount due at the course, and the view shows
        // them in list order.
        val amountsDue =
            listOf(
                CostEntry(
                    resourceProvider.getString(ResourceIds.DimenIds.amountDueOnline),
                    formatCostAmountUseCase.formatSignedDollars(input.amountDueOnline),
                ),
                CostEntry(
                    resourceProvider.getString(ResourceIds.DimenIds.amountDueAtCourse),
                    formatCostAmountUseCase.formatSignedDollars(input.amountDueAtCourse),
                ),
            )
        // The total is formatted from the input value alone and is not summed from the entries
        // above.
        val totalCost = formatCostAmountUseCase.formatSignedDollars(input.totalAmount)
        return BookingCostViewData(greenFee, greensFeeBySchedulePlayerGroup, extraAdjustments, amountsDue, totalCost)
    }

    data class Input(
        val amountDueOnline: Double,
        val amountDueAtCourse: Double,
        val greenFeeAmount: Double,
        val greensFeeBySchedulePlayerGroups: List<String>,
        val totalAmount: Double,
        val adjustments: List<Adjustment>,
    )
}
