package analytics.events

import ly.EventCategory

/**
 * Base for events with a fixed name and category. Properties default to an empty set, and
 * bypassesFilter defaults to false unless a subclass passes true.
 */
sealed class AnalyticsEvent2(
    val eventName: String,
    override val category: EventCategory,
    @JvmField val properties: AnalyticsProperties = AnalyticsProperties(),
    val bypassesFilter: Boolean = false,
) : AnalyticsEvent {

    /**
     * No event in this file overrides this, so each one is treated as needing consent.
     */
    override val requiresConsent: Boolean = true
    /**
     * This returns the same instance stored in the constructor. Singleton events such as
     * CreditCardAdded reuse one instance for every send, so any change to it would carry over.
     */
    override fun getProperties() = properties

    /**
     * Empty does not extend AnalyticsEvent2 and cannot be sent as an event.
     */
    object Empty

    /**
     * Onboarding only groups the onboarding events; it is not an event itself.
     */
    data object Onboarding {

        object EmailCodeSent : AnalyticsEvent2(
            eventName = "email_code_sent_successfully",
            category = EventCategory.BASIC,
        )

        data class AccountStatus(
            val status: CardProperties.OnboardingParams.StatusParam.AccountStatusValue,
            val flow: CardProperties.OnboardingParams.FlowParam.Flow,
            val email: String,
            val isFromFacility: Boolean? = null
        ) : AnalyticsEvent2(
            eventName = "account_status",
            category = EventCategory.BASIC,
            properties =
                AnalyticsProperties()
                    .addProperty(CardProperties.OnboardingParams.StatusParam(status))
                    .addProperty(CardProperties.OnboardingParams.FlowParam(flow))
                    .addProperty(CardProperties.EmailParams.EmailParam(email))
                    .apply {
                        /**
                         * The "source" key is only written when isFromFacility is given. With
                         * null, the event carries just status, flow and email.
                         */
                        if (isFromFacility != null) {
                            put(
                                "source",
                                if (isFromFacility) {
                                    "existing_account"
                                } else {
                                    "existing_account_from_facility"
                                }
                            )
                        }
                    },
        )

        /**
         * "mode" is "manual" when isManual is true and "email" otherwise. Status and flow are
         * added after it.
         */
        data class CodeValidatedSuccessfully(
            val isManual: Boolean,
            val status: CardProperties.OnboardingParams.StatusParam.AccountStatusValue,
            val flow: CardProperties.OnboardingParams.FlowParam.Flow,
        ) : AnalyticsEvent2(
            eventName = "code_validated_successfully",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("mode", if (isManual) "manual" else "email")
                .addProperty(CardProperties.OnboardingParams.StatusParam(status))
                .addProperty(CardProperties.OnboardingParams.FlowParam(flow))
        )

        data class DidntReceiveEmailBtn(
            val status: CardProperties.OnboardingParams.StatusParam.AccountStatusValue,
            val flow: CardProperties.OnboardingParams.FlowParam.Flow,
        ) : AnalyticsEvent2(
            eventName = "didnt_receive_email_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .addProperty(CardProperties.OnboardingParams.StatusParam(status))
                .addProperty(CardProperties.OnboardingParams.FlowParam(flow))
        )

        /**
         * tries is recorded exactly as passed, with no range check.
         */
        data class ResendEmailBtn(
            val tries: Int,
            val status: CardProperties.OnboardingParams.StatusParam.AccountStatusValue,
            val flow: CardProperties.OnboardingParams.FlowParam.Flow,
        ) : AnalyticsEvent2(
            eventName = "resend_email_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("tries", tries)
                .addProperty(CardProperties.OnboardingParams.StatusParam(status))
                .addProperty(CardProperties.OnboardingParams.FlowParam(flow))
        )
    }

    object CreditCard {
        data object CreditCardAdded : AnalyticsEvent2(
            eventName = "credit_card_added_successfully",
            category = EventCategory.BASIC,
        )

        data object CreditCardChanged : AnalyticsEvent2(
            eventName = "account_card_changed_successfully",
            category = EventCategory.BASIC,
        )

        data object CreditCardRemoved : AnalyticsEvent2(
            eventName = "credit_card_removed_successfully",
            category = EventCategory.BASIC,
        )
    }
}
