/*
 * Turns a list of yards orders into the orders screen state, splitting them into pending and
 * completed rows. An empty list gives Empty. Otherwise every order becomes a row through
 * toOrderRow, which formats the number, price and date with the injected use cases and picks the
 * trailing type from the order and delivery type.
 */
package y90

import app.giveaway3.DeliveryType
import di.support.InjectableMember
import mapper.Cap
import ui.yards.orders.model.YardsOrderItem
import ui.yards.orders.model.YardsOrdersViewState
import yards.OrderType
import yards.RedemptionStatus
import yards.YardsOrder
import yards2.FormatOrderDateUseCase
import yards2.FormatOrderNumberUseCase
import yards2.FormatYardsPriceUseCase

class YardsOrdersViewStateMapper @InjectableMember constructor(
    private val formatOrderNumberUseCase: FormatOrderNumberUseCase,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val getYardsOrderDateUseCase: FormatOrderDateUseCase,
) : Cap<YardsOrdersViewStateMapper.Input, YardsOrdersViewState> {

    data class Input(
        val orders: List<YardsOrder>
    )

    override fun map(input: Input): YardsOrdersViewState {
        // Promo codes stay pending until their card is loaded
        val (pending, completed) = input.orders.partition {
            // Non-promo orders go by redemption status alone, so only PENDING counts as pending.
            if (it.orderType == OrderType.PROMO_CODE) {
                !it.cardLoaded
            } else {
                it.yardsOrderRedemptionStatus == RedemptionStatus.PENDING
            }
        }
        return if (input.orders.isEmpty()) {
            YardsOrdersViewState.Empty
        } else {
            YardsOrdersViewState.Loaded(
                pending.map { it.toOrderRow() },
                completed.map { it.toOrderRow() }
            )
        }
    }

    private fun YardsOrder.toOrderRow(): YardsOrderItem {
        val formattedOrderId = formatOrderNumberUseCase.format(orderId)
        // The maker name is added only when it is not blank: formatted number "#12" with
        // restaurant "Cafe" gives "#12 • Cafe", and a blank name leaves just "#12".
        val orderIdWithMaker = formattedOrderId +
            giveawayMaker.restaurantName.takeUnless { it.isBlank() }?.let { " • $it" }.orEmpty()

        val orderDetails = when (orderType) {
            // Promo rows put the count after the text, while other rows put the quantity first, as
            // "2 x Coffee".
            OrderType.PROMO_CODE -> "$itemText - $itemCount"
            else -> "$quantity x $itemText"
        }
        val priceText = formatYardsPriceUseCase.formatYardsPrice(cashValueToDeduct, pointsValueToDeduct)
        val date = getYardsOrderDateUseCase.formatOrderDate(this)

        // Promo codes get DISCOUNT. Giveaways get ITEM only for pickup and OTHER for any other
        // delivery. All remaining order types get ITEM.
        val trailingType = when (orderType) {
            OrderType.PROMO_CODE -> YardsOrderItem.OrderItemType.DISCOUNT
            OrderType.GIVEAWAY -> when (deliveryType) {
                DeliveryType.PICKUP -> YardsOrderItem.OrderItemType.ITEM
                else -> YardsOrderItem.OrderItemType.OTHER
            }
            else -> YardsOrderItem.OrderItemType.ITEM
        }

        return YardsOrderItem(
            orderId = orderId,
            orderIdWithMaker = orderIdWithMaker,
            orderDetails = orderDetails,
            price = priceText,
            date = date,
            trailingType = trailingType
        )
    }
}
