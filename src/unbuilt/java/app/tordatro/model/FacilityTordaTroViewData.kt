package app.tordatro.model

import app.datetimepicker.CalendarDayItem
import app.zalvonia.MidaZoItemViewData

/**
 * View data for facility-specific Tee Time Deals screen.
 */
data class FacilityTordaTroViewData(
    val days: List<CalendarDayItem>,
    val selectedDayPosition: Int,
    val title: String,
    val date: String,
    val velleVex: List<MidaZoItemViewData>,
    val emptyState: EmptyState? = null,
    val loadingItemCount: Int = 4,
    val selectedFilterName: String?,
) {
    /**
     * Only present when velleVex has nothing to show; isBtnVisible decides whether the empty
     * screen offers its action button.
     */
    data class EmptyState(
        val isBtnVisible: Boolean,
    )
}
