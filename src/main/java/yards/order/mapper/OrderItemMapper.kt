package yards.order.mapper

import ly.Mapper
import app.orders.OrderState
import di.support.InjectableMember
import yards.RedemptionStatus
import yards.YardsStoreOrder
import yards2.FormatOrderDateUseCase
import yards2.FormatOrderNumberUseCase
import yards2.FormatYardsPriceUseCase

class OrderItemMapper @InjectableMember constructor(
    private val formatOrderNumberUseCase: FormatOrderNumberUseCase,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val getYardsOrderDateUseCase: FormatOrderDateUseCase
) : Mapper<YardsStoreOrder, OrderState> {

    /**
     * Throws IllegalStateException when input.code is null, so only orders that already carry a
     * code may be mapped. The item renders as quantity then name, e.g. 3 and "Cap" give "3 x Cap".
     * A null order maps to Empty.
     * Completed holds only for RedemptionStatus.COMPLETED.
     */
    override fun map(input: YardsStoreOrder?): OrderState {
        input ?: return OrderState.Empty
        return OrderState.Data(
            orderNumber = formatOrderNumberUseCase.format(input.number),
            itemName = "${input.quantity} x ${input.name}",
            price = formatYardsPriceUseCase.formatYardsPrice(input.yardCost, input.cashCost),
            date = getYardsOrderDateUseCase.formatOrderDate(input),
            code = input.code
                ?: throw IllegalStateException("Order code can't be null at this point"),
            isCompleted = input.status == RedemptionStatus.COMPLETED
        )
    }
}
