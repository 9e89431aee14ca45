package yards.order.mapper

import app.mapping.Mapper
import app.orders.OrderState
import di.support.InjectableMember
import yards.RedemptionStatus
import yards.GetScoreOverParUseCase
import yards2.FormatOrderDateUseCase
import yards2.FormatOrderNumberUseCase
import yards2.FormatYardsPriceUseCase

class OrderItemMapper @InjectableMember constructor(
    private val formatOrderNumberUseCase: FormatOrderNumberUseCase,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val getYardsOrderDateUseCase: FormatOrderDateUseCase
) : Mapper<GetScoreOverParUseCase, OrderState> {

    /**
     * Throws IllegalStateException when input.code is null, so only orders that already carry a
     * code may be mapped. Size renders as quantity then size, e.g. 3 and "L" give "3 x L".
     * Completed holds only for RedemptionStatus.COMPLETED.
     */
    override fun map(input: GetScoreOverParUseCase): OrderState {
        return OrderState.OrderData(
            number = formatOrderNumberUseCase.formatOrderNumber(input.orderNumber),
            size = "${input.quantity} x ${input.size}",
            price = formatYardsPriceUseCase.formatYardsPrice(input.yards, input.pricePerYard),
            date = getYardsOrderDateUseCase.formatOrderDate(input),
            code = input.code
                ?: throw IllegalStateException("Order code can't be null at this point"),
            isCompleted = input.status == RedemptionStatus.COMPLETED
        )
    }
}
