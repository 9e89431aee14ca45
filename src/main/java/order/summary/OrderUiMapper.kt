/*
 * Turns an OrderDetails into the OrderSummaryUiModel for a summary row. Order number, price and
 * date formatting go through injected helpers, and status and image URL pass through unchanged.
 */
package order.summary

import com.evsara.admin.R
import app.core.TimeFormatter
import javax.inject.Inject
import app.yards.model.OrderDetails
import inject.ResourceProvider
import uimodels.OrderSummaryUiModel
import yards2.FormatOrderNumberUseCase
import yards2.FormatYardsPriceUseCase

class OrderUiMapper @Inject constructor(
    private val formatOrderNumberUseCase: FormatOrderNumberUseCase,
    private val formatYardsPriceUseCase: FormatYardsPriceUseCase,
    private val dateUtils: TimeFormatter,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * The formatted order number fills the title resource. For example, product "Cotton" and size
     * "M" give the secondary text "Cotton x M". The date pattern "MMM dd, yy" yields a two-digit
     * year.
     */
    fun toSummary(order: OrderDetails): OrderSummaryUiModel = OrderSummaryUiModel(
        primaryText = resourceProvider.getFormattedString(
            R.string.YardsCompleted_Title,
            formatOrderNumberUseCase.format(order.orderNumber)
        ),
        secondaryText = order.product + " x " + order.size,
        yardsPrice = formatYardsPriceUseCase.formatYardsPrice(order.yards, order.unitPrice),
        createdDate = dateUtils.formatSystemZonedDateTime(order.createdAt, "MMM dd, yy"),
        status = order.status,
        imageUrl = order.imageUrl,
    )
}
