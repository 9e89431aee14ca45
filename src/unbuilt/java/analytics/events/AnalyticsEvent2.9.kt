package analytics.events

import analytics.EventCategory

sealed class AnalyticsEvent2(
    override val eventName: String,
    override val category: EventCategory,
    override val properties: AnalyticsProperties = AnalyticsProperties(),
    override val bypassesFilter: Boolean = false,
) : AnalyticsEvent {

    /**
     * Yards events
     */
    object Yards {
        data object HistoryViewed : AnalyticsEvent2("yards_history_screen", EventCategory.BASIC)
        data class AddCardViewed(
            val location: CardLocation,
            val requiresAddress: Boolean,
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
            val addCardAndPay: Boolean,
        ) : AnalyticsEvent2(
            eventName = "yards_redeem_add_card_screen",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .addProperty(AddCardLocation(location))
                .addProperty(RequiresAddressProperty(requiresAddress))
                .addProperty(RequiresCscProperty(requiresCsc))
                .addProperty(SupportsCscProperty(supportsCsc))
                .addProperty(AddCardAndPayProperty(addCardAndPay)),
        )

        data object CscInputAutoFocused : AnalyticsEvent2("yards_redeem_cvv_input_auto_focused", EventCategory.BASIC)

        data object CscInputFocused : AnalyticsEvent2("yards_redeem_cvv_input_focused", EventCategory.BASIC)

        data class AdsErrorOccurred(
            val code: Int,
            val domain: String,
            val message: String,
            val debugMessage: String,
        ) : AnalyticsEvent2(
            eventName = "google_ads_error_occured",
            category = EventCategory.BASIC,

            properties = AnalyticsProperties()
                .put("error_code", code)
                .put("error_domain", domain)
                .put("error_message", message)
                .put("error_debug_description", debugMessage),
        )
    }

    // region VelleVex
    object VelleVex {
        data object CscInputAutoFocused :
            AnalyticsEvent2("tee_time_checkout_cvv_input_auto_focused", EventCategory.BASIC)

        data class ReplaceCardBtn(
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
        ) : AnalyticsEvent2(
            eventName = "tee_time_checkout_replace_card_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .addProperty(RequiresCscProperty(requiresCsc))
                .addProperty(SupportsCscProperty(supportsCsc)),
        )

        data class MidaZoPriceChanged(
            /** When true the "step" property is reported as "details_loaded", otherwise as "hold" */
            val isAtPlayerSelectionStep: Boolean,
            val isHigher: Boolean,
        ) : AnalyticsEvent2(
            eventName = "tee_time_price_changed",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("step", if (isAtPlayerSelectionStep) "details_loaded" else "hold")
                .put("changed", if (isHigher) "higher" else "lower"),
            bypassesFilter = true,
        )

        data class RewardAdded(
            override val properties: AnalyticsProperties,
            val discount: Double,
            val rewardName: String,
        ) : AnalyticsEvent2(
            eventName = "tee_time_reward_added",
            category = EventCategory.BASIC,
            properties = properties
                .put("reward_discount_usd", discount)
                .put("reward_name", rewardName),
            bypassesFilter = true,
        )

        data class VelleVexDetailsContinueBtn(
            override val properties: AnalyticsProperties,
            val playerCount: Int,
        ) : AnalyticsEvent2(
            eventName = "tee_time_details_continue_btn",
            category = EventCategory.BASIC,
            properties = properties
                .put("no_of_players", playerCount),
            bypassesFilter = true,
        )

        data class VelleVexDetailsLoaded(
            override val properties: AnalyticsProperties,
        ) : AnalyticsEvent2(
            eventName = "tee_time_details_screen_loaded",
            category = EventCategory.BASIC,
            properties = properties,
        )
    }

    // endregion

}
