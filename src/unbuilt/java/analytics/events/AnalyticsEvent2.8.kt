package analytics.events

import tracking.EventCategory

sealed class AnalyticsEvent2(
    val eventName: String,
    val category: EventCategory,
    open val properties: AnalyticsProperties = AnalyticsProperties(),
    val bypassesFilter: Boolean = false,

) : AnalyticsEvent {

    open val isRequiresConsent: Boolean
        get() = true

    object Empty {
        data class CheckoutLoaded(
            val initialProperties: AnalyticsProperties,
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
            val hasCreditCard: Boolean,
        ) : AnalyticsEvent2(
            eventName = "tee_time_checkout_screen_loaded",
            category = EventCategory.BASIC,
            properties = initialProperties
                .addProperty(CheckoutProperties.CardOptions.RequiresCscProperty(requiresCsc))
                .addProperty(CheckoutProperties.CardOptions.SupportsCscProperty(supportsCsc))
                .addProperty(CheckoutProperties.CardOptions.HasCreditCardProperty(hasCreditCard)),
            bypassesFilter = true,
        )

        data object CscInputFocused : AnalyticsEvent2(
            eventName = "tee_time_checkout_cvv_input_focused",
            category = EventCategory.BASIC,
        )

        data object CscInputAutoFocused : AnalyticsEvent2(
            eventName = "tee_time_checkout_cvv_input_auto_focused",
            category = EventCategory.BASIC,
        )

        data class AddOnsLoaded(
            override val properties: AnalyticsProperties,
            val playerCount: Int,
            val dueNow: Double,
            val dueAtCourse: Double,
            val requiresPayment: Boolean,
        ) : AnalyticsEvent2(
            eventName = "tee_time_addons_screen_loaded",
            category = EventCategory.BASIC,
            properties = properties.put("booking_no_players", playerCount)
                .put("booking_due_now", dueNow)
                .put("booking_due_at_course", dueAtCourse)
                .put("booking_requires_payment", requiresPayment),
            bypassesFilter = true,
        ) {
            // The amounts are written without labels and there is no closing parenthesis
            override fun toString(): String =
                "AddOnsLoaded(properties=$properties, playerCount=$playerCount$dueNow$dueAtCourse, requiresPayment=$requiresPayment"
        }

        data class AddCardViewed(
            val location: CheckoutProperties.CardOptions.AddCardLocation.CardLocation,
            val requiresAddress: Boolean,
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
            val addCardAndPay: Boolean,
            val hasFacilityContext: Boolean = false,
        ) : AnalyticsEvent2(
            eventName = "tee_time_checkout_add_card_screen",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .addProperty(CheckoutProperties.CardOptions.AddCardLocation(location))
                .addProperty(CheckoutProperties.CardOptions.RequiresAddressProperty(requiresAddress))
                .addProperty(CheckoutProperties.CardOptions.RequiresCscProperty(requiresCsc))
                .addProperty(CheckoutProperties.CardOptions.SupportsCscProperty(supportsCsc))
                .addProperty(CheckoutProperties.CardOptions.AddCardAndPayProperty(addCardAndPay)),
            bypassesFilter = hasFacilityContext,
        ) {
            override val isRequiresConsent: Boolean
                get() = hasFacilityContext
        }

        data class CheckoutBtn(
            override val properties: AnalyticsProperties,
            val dueNow: Double,
            val hasCreditCard: Boolean,
            val hasBrasaVio: Boolean,
        ) : AnalyticsEvent2(
            eventName = "tee_time_checkout_cta_btn",
            category = EventCategory.BASIC,
            properties = properties.put("booking_due_now", dueNow)
                .addProperty(CheckoutProperties.ButtonProperties.HasCreditCardProperty(hasCreditCard))
                .addProperty(CheckoutProperties.ButtonProperties.HasBrasaVioProperty(hasBrasaVio)),
            bypassesFilter = true,
        ) {
            // The amount due now is written without a label
            override fun toString(): String =
                "CheckoutBtn(properties=$properties$dueNow, hasCreditCard=$hasCreditCard, hasBrasaVio=$hasBrasaVio)"
        }

        data class ReloadBrasaVioPopUp(
            val balance: Double,
            val toPay: Double,
        ) : AnalyticsEvent2(
            eventName = "tee_time_checkout_reload_pop_up",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("balance", balance)
                .put("to_pay", toPay),
            bypassesFilter = true,
        ) {}

        data class PromoAdded(
            override val properties: AnalyticsProperties,
            val discount: Double,
            val promoCode: String,
            val promoName: String,
        ) : AnalyticsEvent2(
            eventName = "tee_time_promo_added",
            category = EventCategory.BASIC,
            properties = properties.put("promo_discount_usd", discount)
                .put("promo_code", promoCode)
                .put("promo_name", promoName),
            bypassesFilter = true,
        )
    }

}
