package yards2

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import app.core.TimeFormatter
import di.support.InjectableMember
import localization.ResourceIds
import inject.ResourceProvider
import yards.YardsStoreOrder

class FormatOrderDateUseCase @InjectableMember constructor(
    private val dateUtils: TimeFormatter,
    private val resourceProvider: ResourceProvider
) {
    /**
     * The completed time is preferred; a null completedDate falls back to redeemedDate with a different
     * resource string, in the same date pattern.
     */
    fun formatOrderDate(
        order: YardsStoreOrder
    ): String = order.completedDate
        ?.let { completedAt ->
            resourceProvider.getFormattedString(
                ResourceIds.DimenIds.ORDER_DATE_FORMAT,
                dateUtils.formatSystemZonedDateTime(completedAt, "MMM dd, yy").capitalize(Locale.current)
            )
        }
        ?: resourceProvider.getFormattedString(
            ResourceIds.DimenIds.ORDER_DATE_FALLBACK,
            dateUtils.formatSystemZonedDateTime(order.redeemedDate, "MMM dd, yy").capitalize(Locale.current)
        )
}
