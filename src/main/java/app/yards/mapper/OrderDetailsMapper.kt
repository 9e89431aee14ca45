package app.yards.mapper

import app.core.TimeFormatter
import app.yards.model.OrderDetails
import com.evsara.admin.networkservice.yards.dto.CompletedRedemptionResponseDto

/** The backend's OrderDate text, in the facility's time zone. */
private const val ORDER_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

/** The completed order of the answer; an answer without its order number is an error. */
fun CompletedRedemptionResponseDto.buildOrderDetails(dateUtils: TimeFormatter, timeZone: String): OrderDetails {
    // Only a missing order or order number fails the mapping; every other field falls back to a
    // default.
    val order = item ?: throw IllegalStateException("The answer holds no order")
    val number = order.orderNumber ?: throw IllegalStateException("The order has no number")
    // orderId and orderNumber both take the order number; a missing or empty date gives createdAt
    // 0.
    return OrderDetails(
        orderId = number,
        orderNumber = number,
        yardId = order.code.orEmpty(),
        product = order.name.orEmpty(),
        description = order.description.orEmpty(),
        size = order.quantity ?: 1,
        yards = order.yardCost ?: 0,
        // A zero cash part means the order was paid in yards only.
        unitPrice = order.cashCost?.takeIf { it > 0.0 },
        createdAt = order.orderDate?.let { dateUtils.parseZonedDateTime(it, timeZone, ORDER_DATE_FORMAT) } ?: 0L,
        status = order.orderStatus ?: 0,
        imageUrl = order.image,
    )
}
