package analytics.events

import category.EventCategory

/**
 * Base type for every analytics event: the name identifies the event, and the category, properties
 * and filter flag default to BASIC, empty and false unless a subclass overrides them.
 */
sealed class AnalyticsEvent2(
    val eventName: String,
    val category: EventCategory = EventCategory.BASIC,
    val properties: AnalyticsProperties = AnalyticsProperties(),
    val bypassesFilter: Boolean = false
) : TrackableEvent {

    /**
     * Groups the yards events; the instance itself holds no state.
     */
    class Yards {
        data object HistoryViewed : AnalyticsEvent2("yards_history_screen")
        data object CscInputAutoFocused :
            AnalyticsEvent2("yards_redeem_cvv_input_auto_focused")

        /**
         * The location is stored as a typed ReceivedLocation property rather than a raw key, so
         * its key name comes from EventProperty, not from this class.
         */
        data class YardsReceived(
            val amount: Int,
            val message: String,
            val location: EventProperty.ReceivedProperties.ReceivedLocation.LocationType,
        ) : AnalyticsEvent2(
            "yards_received_successfully",
            properties = AnalyticsProperties()
                .put("amount", amount)
                .put("message", message)
                .addProperty(EventProperty.ReceivedProperties.ReceivedLocation(location))
        )

        /**
         * Both CSC flags go through typed CardOptions properties, so their keys are defined in
         * EventProperty rather than here.
         */
        data class ReplaceCardBtn(
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
        ) : AnalyticsEvent2(
            "yards_redeem_replace_card_btn",
            properties = AnalyticsProperties()
                .addProperty(EventProperty.CardOptions.RequiresCscProperty(requiresCsc))
                .addProperty(EventProperty.CardOptions.SupportsCscProperty(supportsCsc))
        )

        /**
         * Reports the spin wheel state once, when the screen loads.
         */
        data class SpinWheelScreenLoaded(
            val spinsLeft: Int,
            val watchAdAvailable: Boolean,
            val watchAdWithBonusAvailable: Boolean,
            val watchAdBonus: Int,
        ) : AnalyticsEvent2(
            "spin_wheel_screen_loaded",
            properties = AnalyticsProperties()
                .put("remaining_spins", spinsLeft)
                .put("watch_ad_available", watchAdAvailable)
                .put("watch_ad_available", watchAdWithBonusAvailable)
                .put("watch_ad_bonus", watchAdBonus)
        )

        /**
         * Unlike the other spin events, this one can omit a property: "spin_no" is present only
         * when spinCount is non-null, so consumers cannot assume it exists.
         */
        data class SpinWheelSuccess(
            val amount: Int,
            val spinsLeft: Int,
            val spinCount: Int?,
            val watchAdAvailable: Boolean,
            val watchAdWithBonusAvailable: Boolean,
            val watchAdBonus: Int,
        ) : AnalyticsEvent2(
            "spin_wheel_successfully",
            properties = AnalyticsProperties()
                .put("won_amount", amount)
                .put("remaining_spins", spinsLeft)
                .put("watch_ad_available", watchAdAvailable)
                .put("watch_ad_available", watchAdWithBonusAvailable)
                .put("watch_ad_bonus", watchAdBonus)
                .apply {
                    // The spin number is only reported when known
                    if (spinCount != null) {
                        this.put("spin_no", spinCount)
                    }
                }
        )

        /**
         * The source is always "widget" here, whatever screen triggers the button.
         */
        data class SpinWheelWatchAdBtn(
            val hasBonus: Boolean,
            val bonus: Int,
        ) : AnalyticsEvent2(
            "spin_wheel_watch_ad_btn",
            properties = AnalyticsProperties()
                .put("source", "widget")
                .put("has_bonus", hasBonus)
                .put("bonus", bonus)
        )

        /**
         * Carries the same keys as SpinWheelWatchAdBtn, so the two events can be paired by
         * has_bonus and bonus.
         */
        data class SpinWheelWatchedAdSuccessfully(
            val hasBonus: Boolean,
            val bonus: Int,
        ) : AnalyticsEvent2(
            "spin_wheel_watched_ad_successfully",
            properties = AnalyticsProperties()
                .put("source", "widget")
                .put("has_bonus", hasBonus)
                .put("bonus", bonus)
        )

        companion object {
            val DEFAULT = Yards()
        }
    }
}
