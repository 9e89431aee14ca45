/*
 * Maps an epoch-millisecond timestamp to a label: localized strings for today or past times,
 * otherwise the system-zone date as month and day.
 */
package ui.datelabel

import app.core.TimeFormatter
import di.support.InjectableMember
import inject.ResourceProvider
import localization.ResourceIds

class DateLabelFormatter @InjectableMember constructor(
    private val dateUtils: TimeFormatter,
    private val resourceProvider: ResourceProvider
) {
    /**
     * Today is tested before past, so a time from today never gets the past label.
     */
    fun getDateLabel(epochMillis: Long): String = when {
        dateUtils.isToday(epochMillis) -> resourceProvider.getString(ResourceIds.DimenIds.todayLabel)
        dateUtils.isPast(epochMillis) -> resourceProvider.getString(ResourceIds.DimenIds.pastLabel)
        else -> dateUtils.formatSystemZonedDateTime(epochMillis, "MMM dd")
    }
}
