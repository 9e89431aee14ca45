package yards2

import androidx.compose.ui.text.l0_2
import app.core.TimeFormatter
import di.support.InjectableMember
import res.ResourceIds
import resource.ResourceProvider
import giveaway.entry.e_2
import yards.YardsOrder

class FormatOrderDateUseCase @InjectableMember constructor(
    private val dateUtils: TimeFormatter,
    private val resourceProvider: ResourceProvider
) {
    /**
     * The completed time is preferred; a null completedAt falls back to createdAt with a different
     * resource string, in the same date pattern.
     */
    fun formatOrderDate(
        order: YardsOrder
    ): String = order.completedAt
        ?.let { completedAt ->
            resourceProvider.getFormattedString(
                resId = ResourceIds.DimenIds.ORDER_DATE_FORMAT,
                l0_2.a(dateUtils.formatSystemZonedDateTime(completedAt, "MMM dd, yy"), e_2.b.a())
            )
        }
        ?: resourceProvider.getFormattedString(
            resId = ResourceIds.DimenIds.ORDER_DATE_FALLBACK,
            l0_2.a(dateUtils.formatSystemZonedDateTime(order.createdAt, "MMM dd, yy"), e_2.b.a())
        )
}
