package analytics.events

import analytics.EventCategory
import analytics.events.AnalyticsPropertyTypes.Checkout.AddCardAndPayProperty
import analytics.events.AnalyticsPropertyTypes.Checkout.AddCardLocationProperty
import analytics.events.AnalyticsPropertyTypes.Checkout.AddCardLocationProperty.AddCardLocation
import analytics.events.AnalyticsPropertyTypes.Checkout.RequiresAddressProperty
import analytics.events.AnalyticsPropertyTypes.Checkout.RequiresCscProperty
import analytics.events.AnalyticsPropertyTypes.Checkout.SupportsCscProperty
import analytics.events.AnalyticsPropertyTypes.Giveaway.DetailsAccessPoint
import analytics.events.AnalyticsPropertyTypes.Giveaway.Status
import analytics.events.AnalyticsPropertyTypes.Giveaway.ViewAllAccessPoint

sealed class AnalyticsEvent(
    val eventName: String,
    val category: EventCategory,
    open val properties: AnalyticsProperties = AnalyticsProperties(),
    val bypassesFilter: Boolean = false
) {

    object Events {
        data object CscInputAutoFocused :
            AnalyticsEvent(eventName = "giveaways_checkout_cvv_input_auto_focused", category = EventCategory.BASIC)

        data object CscInputFocused :
            AnalyticsEvent(eventName = "giveaways_checkout_cvv_input_focused", category = EventCategory.BASIC)

        data class AddCardViewed(
            val location: AddCardLocation,
            val requiresAddress: Boolean,
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
            val addCardAndPay: Boolean
        ) : AnalyticsEvent(
            eventName = "giveaways_checkout_add_card_screen",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .addProperty(AddCardLocationProperty(location))
                .addProperty(RequiresAddressProperty(requiresAddress))
                .addProperty(RequiresCscProperty(requiresCsc))
                .addProperty(SupportsCscProperty(supportsCsc))
                .addProperty(AddCardAndPayProperty(addCardAndPay)),
            bypassesFilter = false
        )

        data class ActiveGiveawaysLoaded(val accessPoint: ViewAllAccessPoint) : AnalyticsEvent(
            eventName = "giveaways_view_all_giveaways_active_loaded",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().put("location", accessPoint.value)
        )

        data class EndedGiveawaysLoaded(val accessPoint: ViewAllAccessPoint) : AnalyticsEvent(
            eventName = "giveaways_view_all_giveaways_ended_loaded",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().put("location", accessPoint.value)
        )

        data class DetailsLoaded(
            override val properties: AnalyticsProperties,
            val accessPoint: DetailsAccessPoint,
            val status: Status,
            val entryCount: Int,
        ) : AnalyticsEvent(
            eventName = "giveaway_details_loaded",
            category = EventCategory.BASIC,
            properties = properties
                .put("location", accessPoint.value)
                .put("giveaway_status", status.value)
                .put("my_entries_count", entryCount),
            bypassesFilter = false
        )

        data class EntriesScreen(
            override val properties: AnalyticsProperties,
            val optionCount: Int,
            val optionWithCashCostCount: Int,
            val optionWithProductCount: Int,
        ) : AnalyticsEvent(
            eventName = "giveaway_details_entries_screen",
            category = EventCategory.BASIC,
            properties = properties
                .put("number_of_options", optionCount)
                .put("no_of_items_with_dollars", optionWithCashCostCount)
                .put("no_of_items_with_products", optionWithProductCount),
            bypassesFilter = false
        )

        data class EntryCheckoutSuccessfully(override val properties: AnalyticsProperties) :
            AnalyticsEvent(
                eventName = "giveaway_entry_successfully",
                category = EventCategory.BASIC,
                properties = properties,
                bypassesFilter = false
            )

        data class CardAdded(override val properties: AnalyticsProperties) :
            AnalyticsEvent(
                eventName = "giveaway_card_added_successfully",
                category = EventCategory.BASIC,
                properties = properties,
                bypassesFilter = false
            )

        data class DeliveryAddressAdded(override val properties: AnalyticsProperties) :
            AnalyticsEvent(
                eventName = "giveaway_delivery_address_added_successfully",
                category = EventCategory.BASIC,
                properties = properties,
                bypassesFilter = false
            )
    }
}
