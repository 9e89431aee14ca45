package analytics.events

import analytics.EventCategory

/**
 * Base for the event types. It maps the constructor flags onto the AnalyticsEvent contract;
 * subclasses only supply name, category, properties and the filter flag.
 */
sealed class AnalyticsEvent2(
    private val eventName: String,
    override val category: EventCategory,
    override val properties: AnalyticsProperties = AnalyticsProperties(),
    private val bypassesFilter: Boolean = false
) : AnalyticsEvent {

    override val name: String get() = eventName

    /**
     * This is true only for events built with bypassesFilter = true, which here are
     * BookingConfirmed and BookingCancelled. Every other event reports false.
     */
    override val isRequiresConsent
        get() = bypassesFilter


    /**
     * The category is chosen once, when each object singleton is first initialised. If the feature
     * flag changes after that, an already created object keeps the category it got.
     */
    sealed class FreeFormSearchEvents(
        eventName: String,
        category: EventCategory,
        properties: AnalyticsProperties
    ) : AnalyticsEvent2(
        eventName = eventName,
        // Reported as hidden analytics while the feature is disabled
        category = if (!FakeDoorFeature.Type.FREE_FORM_SEARCH.isEnabled) {
            EventCategory.HIDDEN_ANALYTICS
        } else {
            category
        },
        properties = properties
    ) {

        object FreeformSearchEntered : FreeFormSearchEvents(
            eventName = "free_form_search_initiated",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
        )

        object FreeformSearchViewCourses : FreeFormSearchEvents(
            eventName = "free_form_search_view_courses_tapped",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
        )

        object FreeformSearchUnavailable : FreeFormSearchEvents(
            eventName = "free_form_search_unavailable_viewed",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
        )

        object FreeformSearchSkipped : FreeFormSearchEvents(
            eventName = "free_form_search_skipped",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
        )

        object FreeformTimeSearchRequested : FreeFormSearchEvents(
            eventName = "time_search_requested",
            category = EventCategory.SEARCH,
            properties = AnalyticsProperties()
        )

    }

    /**
     * Same one-time category choice as FreeFormSearchEvents, but gated on the free-slot card flag
     * instead.
     */
    sealed class FreeSlotsViewEvents(
        eventName: String,
        category: EventCategory,
        properties: AnalyticsProperties
    ) : AnalyticsEvent2(
        eventName = eventName,
        // Reported as hidden analytics while the feature is disabled
        category = if (!FakeDoorFeature.Type.FREEFORM_FREE_SLOT_CARD.isEnabled) {
            EventCategory.HIDDEN_ANALYTICS
        } else {
            category
        },
        properties = properties
    ) {
        object FreeSlotInfoTapped : FreeSlotsViewEvents(
            eventName = "free_slot_info_tapped",
            category = EventCategory.SEARCH,
            properties = AnalyticsProperties()
        )

        object FreeSlotInfoSkipped : FreeSlotsViewEvents(
            eventName = "free_slot_info_dismissed",
            category = EventCategory.SEARCH,
            properties = AnalyticsProperties()
        )
    }

    /**
     * Plain namespace, not an event itself. Its members are data classes, so two instances with
     * the same type compare equal.
     */
    object ForceUpdaterEvents {

        /**
         * The same single attribute, taken from type.value, is attached for viewed, closed and CTA
         * events, so they differ only by name.
         */
        data class AppUpdateViewed(
            val type: CardProperties.UpdaterEventType.UpdaterActionType
        ) : AnalyticsEvent2(
            eventName = "force_updater_viewed",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().addProperty(
                category = CardProperties.Attributes.AttributeValue(type.value)
            )
        )

        data class Dismissed(
            val type: CardProperties.UpdaterEventType.UpdaterActionType
        ) : AnalyticsEvent2(
            eventName = "force_updater_closed",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().addProperty(
                category = CardProperties.Attributes.AttributeValue(type.value)
            )
        )

        data class ActionBtn(
            val type: CardProperties.UpdaterEventType.UpdaterActionType
        ) : AnalyticsEvent2(
            eventName = "force_updater_cta_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().addProperty(
                category = CardProperties.Attributes.AttributeValue(type.value)
            )
        )

    }

    /**
     * Partner events are always BASIC. Unlike the search groups, there is no feature-flag gating
     * here.
     */
    sealed class AddPartnerEvents(
        eventName: String,
        eventProperties: AnalyticsProperties
    ) : AnalyticsEvent2(
        eventName = eventName,
        category = EventCategory.BASIC,
        properties = eventProperties
    ) {

        object Dismissed : AddPartnerEvents(
            "dl_add_partner_dismissed",
            AnalyticsProperties()
        )

        /**
         * The location and is_manual entries are added on top of the properties given by the
         * caller. A key the caller already set under either name meets these puts.
         */
        data class Added(
            override val properties: AnalyticsProperties,
            private val location: CardProperties.AddPartnerLocation,
            val isManual: Boolean
        ) : AddPartnerEvents(
            eventName = "dl_add_partner_added",
            eventProperties = properties.put(
                "location", location.value
            ).put("is_manual", isManual)
        )

        object MaxLimitReached : AddPartnerEvents(
            "dl_add_partner_max_limit",
            AnalyticsProperties()
        )

    }

    /**
     * Namespace for booking events. Only the confirmed and cancelled events set bypassesFilter.
     */
    object BookingEvents {

        /**
         * The caller's properties are extended with the booking fields, so every key listed below
         * is present on each confirmation. For example, totalPrice 100.0 with paidNow 20.0 is
         * reported alongside dueAtCourse exactly as passed; no relation between the three is
         * computed here.
         */
        data class BookingConfirmed(
            override val properties: AnalyticsProperties,
            val id: Int,
            val timestamp: Long,
            val totalPrice: Double,
            val paidNow: Double,
            val dueAtCourse: Double,
            val paidWith: CardProperties.BookingEventType.PaymentMethod,
            val playersToAdd: Int,
            val totalPlayersAdded: Int,
            val addedAllPlayers: Boolean,
        ) : AnalyticsEvent2(
            eventName = "tee_time_booking_confirmed",
            category = EventCategory.BASIC,
            properties = properties.put("booking_id", id)
                .put("booking_timestamp", timestamp)
                .put("booking_total_price", totalPrice)
                .put("booking_paid_now", paidNow)
                .put("booking_due_at_course", dueAtCourse)
                .put("booking_paid_with", paidWith)
                .put("players_to_add", playersToAdd)
                .put("total_players_added", totalPlayersAdded)
                .put("added_all_players", addedAllPlayers),
            bypassesFilter = true,
        )

        data class BookingConfirmationBuddyAddClicked(
            val id: Int
        ) : AnalyticsEvent2(
            eventName = "tee_time_confirmation_modal_add_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("booking_id", id)
        )

        data class BookingConfirmationViewBookingClicked(
            val id: Int
        ) : AnalyticsEvent2(
            eventName = "tee_time_confirmation_view_booking_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("booking_id", id)
        )

        /**
         * openLocation is reported through its value string, while the counts are reported as raw
         * Ints.
         */
        data class AddBuddies(
            val openLocation: CardProperties.BookingEventType.OpenLocation,
            val playersToAdd: Int,
            val availableBuddies: Int,
        ) : AnalyticsEvent2(
            eventName = "tee_time_add_buddies_screen",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("open_location", openLocation.value)
                .put("players_to_add", playersToAdd)
                .put("available_buddies", availableBuddies)
        )

        /**
         * The cancellation builds on fresh properties rather than caller-supplied ones, so only
         * these five booking keys are attached.
         */
        data class BookingCancelled(
            val id: Int,
            val totalPrice: Double,
            val paidNow: Double,
            val dueAtCourse: Double,
            val noOfPlayers: Int,
        ) : AnalyticsEvent2(
            eventName = "booking_cancelled_successfully",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("booking_id", id)
                .put("booking_total_price", totalPrice)
                .put("booking_paid_now", paidNow)
                .put("booking_due_at_course", dueAtCourse)
                .put("booking_no_players", noOfPlayers),
            bypassesFilter = true,
        )

    }
}
