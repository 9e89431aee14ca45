package tracking

import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsProperties
import analytics.events.CardProperties
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the BrasaVio screens learned about the payments opened during one visit of the list, read
 * by the events sent from the screens opened after it; cleared when the list starts again.
 */
@Singleton
class AnalyticsDataHolder @Inject constructor() {
    /**
     * As a singleton, these values outlive each screen and stay until clear() runs.
     */
    val analytics: MutableList<AnalyticsProperties> = mutableListOf()

    var mode: AnalyticsEvent.BrasaVioEvent.ItemInteraction.Mode? = null

    /** Where the payment details were opened from; null reads as the payment itself. */
    var source: AnalyticsEvent.Payment.Details.Source? = null

    /** The properties the payment details events send, gathered as the screens learn them. */
    var properties: AnalyticsProperties = AnalyticsProperties()

    /** The screen the golfer opens a chat from, sent with the events that follow. */
    fun track(screen: CardProperties.Chat.Screen) {
        // This writes into the current properties object. After clear() a new object replaces it,
        // and this entry is gone.
        properties.put("screen", screen.value)
    }

    fun clear() {
        analytics.clear()
        mode = null
        source = null
        // This makes a new object rather than emptying the old one, so a reference taken before
        // clear() keeps its entries.
        properties = AnalyticsProperties()
    }
}
