package analytics.events

import category.EventCategory

sealed class AnalyticsEvent2(
    override val eventName: String,
    override val category: EventCategory,
    override val properties: AnalyticsProperties = AnalyticsProperties(),
    override val bypassesFilter: Boolean = false
) : AnalyticsEvent {

    class Events {
        companion object {
            val instance: Events = Events()
        }

        // Replace Card Button Clicked in Giveaways
        data class ReplaceCardBtn(
            val requiresCsc: Boolean,
            val supportsCsc: Boolean
        ) : AnalyticsEvent2(
            eventName = "giveaways_checkout_replace_card_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .addProperty(CardProperties.CardOptions.RequiresCscProperty(requiresCsc))
                .addProperty(CardProperties.CardOptions.SupportsCscProperty(supportsCsc))
        )

        data object CscInputFocused : AnalyticsEvent2(
            eventName = "giveaways_checkout_cvv_input_focused",
            category = EventCategory.BASIC
        )

        data object CscInputAutoFocused : AnalyticsEvent2(
            eventName = "giveaways_checkout_cvv_input_auto_focused",
            category = EventCategory.BASIC
        )

        data class ProfileLoaded(
            val activeCount: Int,
            val endedCount: Int
        ) : AnalyticsEvent2(
            eventName = "giveaways_profile_loaded",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("no_of_active_entries", activeCount)
                .put("no_of_ended_entries", endedCount)
        )


        data class NotEnoughYardsWarning(
            override val properties: AnalyticsProperties,
            val yardsCost: Int,
            val yardsBalance: Int
        ) : AnalyticsEvent2(
            eventName = "giveaway_details_no_enough_yards_pop_up",
            category = EventCategory.BASIC,
            properties = properties
                .put("yards_cost", yardsCost)
                .put("user_yards_amount", yardsBalance)
        )


        data class ViewRedemptionsBtn(
            override val properties: AnalyticsProperties
        ) : AnalyticsEvent2(
            eventName = "giveaway_entry_successfully_view_redemptions_btn",
            category = EventCategory.BASIC,
            properties = properties
        )

        // Widget view all
        data class WidgetViewAllBtn(
            val accessPoint: CardProperties.AccessPointLocation.AccessPoint,
            val count: Int
        ) : AnalyticsEvent2(
            eventName = "giveaways_widget_view_all_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("location", accessPoint.value)
                .put("active_giveaways", count)
        )
    }

    class BrasaVioEvents {
        companion object {
            val instance: BrasaVioEvents = BrasaVioEvents()
        }

        data class AddCardViewed(
            val location: CardProperties.CardOptions.AddCardLocation.CardLocation,
            val requiresAddress: Boolean,
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
            val addCardAndPay: Boolean
        ) : AnalyticsEvent2(
            eventName = "golf_cash_add_card_screen",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .addProperty(CardProperties.CardOptions.AddCardLocation(location))
                .addProperty(CardProperties.CardOptions.RequiresAddressProperty(requiresAddress))
                .addProperty(CardProperties.CardOptions.RequiresCscProperty(requiresCsc))
                .addProperty(CardProperties.CardOptions.SupportsCscProperty(supportsCsc))
                .addProperty(CardProperties.CardOptions.AddCardAndPayProperty(addCardAndPay))
        ) {
            // The text ends right after the last value, without a closing parenthesis.
            override fun toString(): String =
                "AddCardViewed(location=" + location +
                    ", requiresAddress=" + requiresAddress +
                    ", requiresCsc=" + requiresCsc +
                    ", supportsCsc=" + supportsCsc +
                    ", addCardAndPay=" + addCardAndPay
        }

        data class ReplaceCardBtn(
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
        ) : AnalyticsEvent2(
            eventName = "golf_cash_reload_replace_card_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .addProperty(CardProperties.CardOptions.RequiresCscProperty(requiresCsc))
                .addProperty(CardProperties.CardOptions.SupportsCscProperty(supportsCsc))
        )

        data object CscInputFocused : AnalyticsEvent2(
            eventName = "golf_cash_reload_cvv_input_focused",
            category = EventCategory.BASIC
        )

        data object CscInputAutoFocused : AnalyticsEvent2(
            eventName = "golf_cash_reload_cvv_input_auto_focused",
            category = EventCategory.BASIC
        )
    }
}
