package tracking

import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsProperties
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the BrasaVio screens learned about the payments opened during one visit of the list, read
 * by the events sent from the screens opened after it; cleared when the list starts again.
 */
@Singleton
class AnalyticsDataHolder @Inject constructor() {
    val analytics: MutableList<AnalyticsProperties> = mutableListOf()

    var mode: AnalyticsEvent.BrasaVioEvent.ItemInteraction.Mode? = null

    fun clear() {
        analytics.clear()
        mode = null
    }
}
