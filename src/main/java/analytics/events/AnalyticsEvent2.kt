/*
 * Defines the app's catalog of analytics events as a sealed hierarchy rooted at AnalyticsEvent2.
 * Each object or data class fixes an event name and a category, and builds its property set once
 * at construction through AnalyticsProperties put, addProperty and merge calls. Events are grouped
 * in holder objects and classes that keep no state, so callers build an event directly and hand it
 * to whatever consumes the AnalyticsEvent contract. Two sealed groups pick their category from
 * FakeDoorFeature flags when each singleton is first initialized. Several events extend a property
 * set the caller already built, so the caller must assemble those shared properties first.
 * bypassesFilter, which isRequiresConsent follows by default, stays false unless a subclass passes
 * true or, for the tee-time add-card screen, its facility flag.
 */
package analytics.events

import analytics.EventCategory
import analytics.EventCategory.BASIC
import analytics.events.CardProperties.CardOptions.AddCardAndPayProperty
import analytics.events.CardProperties.CardOptions.AddCardLocation as AddCardLocationProperty
import analytics.events.CardProperties.CardOptions.AddCardLocation.CardLocation as AddCardLocation
import analytics.events.CardProperties.CardOptions.AddCardLocation.CardLocation
import analytics.events.CardProperties.CardOptions.RequiresAddressProperty
import analytics.events.CardProperties.CardOptions.RequiresCscProperty
import analytics.events.CardProperties.CardOptions.SupportsCscProperty
import analytics.events.CardProperties.Giveaway.DetailsAccessPoint
import analytics.events.CardProperties.Status
import analytics.events.CardProperties.Giveaway.ViewAllAccessPoint

/**
 * Base for the event types. It maps the constructor flags onto the AnalyticsEvent contract;
 * subclasses only supply name, category, properties and the filter flag. Properties default to an
 * empty set, the category to BASIC and bypassesFilter to false unless a subclass passes them.
 */
sealed class AnalyticsEvent2(
    override val eventName: String,
    override val category: EventCategory = EventCategory.BASIC,
    override val properties: AnalyticsProperties = AnalyticsProperties(),
    override val bypassesFilter: Boolean = false
) : AnalyticsEvent {


    /**
     * Consent is read from bypassesFilter by default, so every event built with bypassesFilter =
     * true also reports true here. Empty.AddCardViewed overrides this with its facility flag,
     * which is the same value it passes as bypassesFilter.
     */
    open val isRequiresConsent: Boolean
        get() = bypassesFilter


    /**
     * Groups the free-form search events. The category expression runs once per object, when each
     * singleton is first initialized, so the FREE_FORM_SEARCH flag is read at that moment. A later
     * change of the flag does not alter an object that already exists.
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
            // With the feature enabled, the subclass's own category is kept: BASIC for four of the
            // objects and SEARCH for FreeformTimeSearchRequested.
            category
        },
        properties = properties
    ) {

        // Each object in this group carries an empty property set, so only the event name and the
        // resolved category tell them apart.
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

        // Asks for SEARCH. With FREE_FORM_SEARCH off it is still reported as HIDDEN_ANALYTICS,
        // like its siblings.
        object FreeformTimeSearchRequested : FreeFormSearchEvents(
            eventName = "time_search_requested",
            category = EventCategory.SEARCH,
            properties = AnalyticsProperties()
        )

    }

    /**
     * Uses the same flag-gated category scheme as FreeFormSearchEvents, keyed on
     * FREEFORM_FREE_SLOT_CARD. Both members request SEARCH, so they resolve to SEARCH when the
     * flag is on and to HIDDEN_ANALYTICS when it is off, decided when each object is first
     * accessed.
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
        // Empty properties; the name alone records the tap.
        object FreeSlotInfoTapped : FreeSlotsViewEvents(
            eventName = "free_slot_info_tapped",
            category = EventCategory.SEARCH,
            properties = AnalyticsProperties()
        )

        // Sent under the name free_slot_info_dismissed, with an empty property set.
        object FreeSlotInfoSkipped : FreeSlotsViewEvents(
            eventName = "free_slot_info_dismissed",
            category = EventCategory.SEARCH,
            properties = AnalyticsProperties()
        )
    }

    /**
     * A stateless namespace whose three events share one shape. Each stores the updater type's
     * value through a CardProperties.Attributes.AttributeValue property, and they differ only in
     * event name. The type is declared under AnalyticsEvent.ForceUpdaterEvents, a separate
     * declaration within the AnalyticsEvent contract.
     */
    object ForceUpdaterEvents {

        /**
         * Reports the updater screen being shown for the given type.
         */
        data class AppUpdateViewed(
            val type: AnalyticsEvent.ForceUpdaterEvents.UpdaterActionType
        ) : AnalyticsEvent2(
            eventName = "force_updater_viewed",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().addProperty(
                CardProperties.Attributes.AttributeValue(type.value)
            )
        )

        /**
         * Carries the same single AttributeValue property as AppUpdateViewed, under
         * force_updater_closed.
         */
        data class Dismissed(
            val type: AnalyticsEvent.ForceUpdaterEvents.UpdaterActionType
        ) : AnalyticsEvent2(
            eventName = "force_updater_closed",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().addProperty(
                CardProperties.Attributes.AttributeValue(type.value)
            )
        )

        /**
         * Sent as force_updater_cta_btn, with the type's value as its only property.
         */
        data class ActionBtn(
            val type: AnalyticsEvent.ForceUpdaterEvents.UpdaterActionType
        ) : AnalyticsEvent2(
            eventName = "force_updater_cta_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().addProperty(
                CardProperties.Attributes.AttributeValue(type.value)
            )
        )

    }

    /**
     * Sealed group that fixes the category to BASIC and leaves filter bypass at its default of
     * false. Subclasses supply only the name and the property set.
     */
    sealed class AddPartnerEvents(
        eventName: String,
        eventProperties: AnalyticsProperties
    ) : AnalyticsEvent2(
        eventName = eventName,
        category = EventCategory.BASIC,
        properties = eventProperties
    ) {

        /**
         * No properties are attached.
         */
        object Dismissed : AddPartnerEvents(
            "dl_add_partner_dismissed",
            AnalyticsProperties()
        )

        /**
         * Appends location (the location's value field) and is_manual to the caller's set, and
         * hands the chained result to the base constructor. Because properties is overridden here,
         * reading properties on this event returns the object the caller passed in. The extra keys
         * are visible there only if put modifies that object rather than returning a new one.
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

        /**
         * Name-only event with an empty property set.
         */
        object MaxLimitReached : AddPartnerEvents(
            "dl_add_partner_max_limit",
            AnalyticsProperties()
        )

    }

    /**
     * Namespace for tee-time booking events. It holds no state, and its members are constructed
     * directly.
     */
    object BookingEvents {

        /**
         * Extends the caller's set with nine booking keys in a fixed chain. It passes
         * bypassesFilter = true, so isRequiresConsent is true as well. paidWith is handed to put
         * as the PaymentMethod object itself, not through a value field as open_location is
         * elsewhere. The properties getter follows the same override pattern as
         * AddPartnerEvents.Added.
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

        /**
         * Starts from an empty set and records only booking_id. Filter bypass stays false, unlike
         * BookingConfirmed.
         */
        data class BookingConfirmationBuddyAddClicked(
            val id: Int
        ) : AnalyticsEvent2(
            eventName = "tee_time_confirmation_modal_add_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("booking_id", id)
        )

        /**
         * Carries the same single booking_id property as BookingConfirmationBuddyAddClicked, under
         * a different name.
         */
        data class BookingConfirmationViewBookingClicked(
            val id: Int
        ) : AnalyticsEvent2(
            eventName = "tee_time_confirmation_view_booking_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("booking_id", id)
        )

        /**
         * Records where the add-buddies screen was opened, via openLocation.value, plus two
         * counts. For example, playersToAdd 2 and availableBuddies 5 are stored as
         * players_to_add=2 and available_buddies=5.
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
         * Builds a fresh set of five keys. It bypasses the filter, so consent is reported as
         * required.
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

        /**
         * The tee time a golfer opened (BaseMidaZoDetailsViewModel): its properties go into the
         * booking properties holder and into the details-viewed event.
         */
        data class Booking(
            val timestamp: Long,
            val bookingDateTime: String,
            val rateType: String,
            val isPromoted: Boolean,
            val openLocation: CardProperties.BookingEventType.OpenLocation,
            val hasCreditCard: Boolean,
            val hasBrasaVio: Boolean,
        ) : AnalyticsEvent2(
            eventName = "tee_time_booking",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .put("booking_timestamp", timestamp)
                .put("booking_date_time", bookingDateTime)
                .put("rate_type", rateType)
                .put("is_promoted", isPromoted)
                .put("open_location", openLocation.value)
                .put("has_credit_card", hasCreditCard)
                .put("has_brasavio", hasBrasaVio)
        )

    }


    /**
     * Booking follow-up events declared inside the companion object, which holds no state. The
     * nested classes still extend the sealed base, which the language allows because they sit in
     * the same file.
     */
    companion object {
        /**
         * Single booking_id property; passes bypassesFilter = true.
         */
        data class BookingDetails(
                val id: Int
        ) : AnalyticsEvent2(
                eventName = "booking_details_screen",
                category = EventCategory.BASIC,
                properties =
                        AnalyticsProperties().put("booking_id", id),
                bypassesFilter = true,
        )

        /**
         * shareLocation is passed to put as the object rather than as a value field. The booking
         * id and timestamp go in as numbers, and the event bypasses the filter.
         */
        data class BookingShared(
                val id: Int,
                val timestamp: Long,
                val shareLocation: CardProperties.BookingEventType.ShareLocation,
        ) : AnalyticsEvent2(
                eventName = "tee_time_booking_shared",
                category = EventCategory.BASIC,
                properties =
                        AnalyticsProperties()
                                .put("booking_id", id)
                                .put("booking_timestamp", timestamp)
                                .put("share_location", shareLocation),
                bypassesFilter = true,
        )

        /**
         * booking_id only. Like BookingDetails and BookingShared, it bypasses the filter.
         */
        data class LeaveBookingSuccessfully(
                val id: Int
        ) : AnalyticsEvent2(
                eventName = "booking_left_booking_successfully",
                category = EventCategory.BASIC,
                properties =
                        AnalyticsProperties().put("booking_id", id),
                bypassesFilter = true,
        )

        /**
         * Two counts: for example, playersToAdd 3 and totalPlayersAdded 1 give players_to_add=3
         * and total_players_added=1. Unlike the three events above, it leaves bypassesFilter
         * false.
         */
        data class PlayerAdded(
                val playersToAdd: Int,
                val totalPlayersAdded: Int,
        ) : AnalyticsEvent2(
                eventName = "tee_time_add_buddies_player_added",
                category = EventCategory.BASIC,
                properties =
                        AnalyticsProperties()
                                .put("players_to_add", playersToAdd)
                                .put("total_players_added", totalPlayersAdded),
        )

        /**
         * Adds added_all_players to PlayerAdded's two counts. The flag comes from the caller and
         * is not derived from the counts here.
         */
        data class PlayersUpdated(
                val playersToAdd: Int,
                val totalPlayersAdded: Int,
                val addedAllPlayers: Boolean,
        ) : AnalyticsEvent2(
                eventName = "tee_time_add_buddies_updated_successfully",
                category = EventCategory.BASIC,
                properties =
                        AnalyticsProperties()
                                .put("players_to_add", playersToAdd)
                                .put("total_players_added", totalPlayersAdded)
                                .put("added_all_players", addedAllPlayers),
        )
    }

    /**
     * Plain class used as a namespace. Its members are nested, not inner, declarations, so no
     * Buddies instance is needed to reach them.
     */
    class Buddies {
        /**
         * The data objects here pass only a name and BASIC, keeping the default empty property set
         * and no filter bypass.
         */
        data object RevokedLink : AnalyticsEvent2("invite_buddy_link_revoked_successfully", BASIC)

        /**
         * Positional arguments: the name, then the category. properties and bypassesFilter take
         * their defaults.
         */
        data object AddedBuddyFromLink : AnalyticsEvent2(
            "user_became_buddy_by_link_successfully",
            BASIC,
        )

        /**
         * Named arguments, with the same defaults as the objects above.
         */
        data object AddedBuddyToReservationFromLink : AnalyticsEvent2(
            eventName = "user_added_to_a_booking_by_link_successfully",
            category = BASIC,
        )

        data object ShareLink : AnalyticsEvent2("invite_buddy_share_link_btn", BASIC)

        data object CopyLink : AnalyticsEvent2("invite_buddy_copy_link_btn", BASIC)

        /**
         * Stores the open location's value field under open_location.
         */
        data class InviteBuddy(
            val openLocation: CardProperties.Buddies.OpenLocation,
        ) : AnalyticsEvent2(
            "invite_buddy_screen",
            BASIC,
            properties = AnalyticsProperties().put("open_location", openLocation.value),
        )

        /**
         * Stores the invitation method's value field under method.
         */
        data class SignUpInvitationMethod(
            val invitationMethod: CardProperties.Buddies.InvitationMethod,
        ) : AnalyticsEvent2(
            "user_signed_up_by_invitation_successfully",
            BASIC,
            properties = AnalyticsProperties().put("method", invitationMethod.value),
        )

        /**
         * Builds the set inside apply. title, cta and type are always written, while each nullable
         * field is written only when it is non-null, so a modal with no description and no yards
         * yields three keys. cta and type are passed as the objects themselves, not as their value
         * fields.
         */
        data class UserInvitationModal(
            val title: String,
            val description: String?,
            val cta: CardProperties.Buddies.ModalCta,
            val type: CardProperties.Buddies.ModalType,
            val yardsReceived: Int?,
            val yardsDescription: String?,
        ) : AnalyticsEvent2(
            "user_invitation_modal",
            BASIC,
            properties = AnalyticsProperties().apply {
                put("title", title)
                put("cta", cta)
                put("type", type)
                // let skips the put entirely on null, so an absent field produces no key rather
                // than a null value.
                description?.let { put("description", it) }
                yardsReceived?.let { put("yards_received", it) }
                yardsDescription?.let { put("yards_description", it) }
            },
        )

        /**
         * Uses the same property recipe as UserInvitationModal under a different event name. The
         * two bodies are separate copies, so editing one does not change the other.
         */
        data class UserInvitationModalCTA(
            val title: String,
            val description: String?,
            val cta: CardProperties.Buddies.ModalCta,
            val type: CardProperties.Buddies.ModalType,
            val yardsReceived: Int?,
            val yardsDescription: String?,
        ) : AnalyticsEvent2(
            "user_invitation_modal_cta",
            BASIC,
            properties = AnalyticsProperties().apply {
                put("title", title)
                put("cta", cta)
                put("type", type)
                description?.let { put("description", it) }
                yardsReceived?.let { put("yards_received", it) }
                yardsDescription?.let { put("yards_description", it) }
            },
        )
    }

    /**
     * Namespace for app-level events. Every member passes the full positional argument list, with
     * an explicit false for bypassesFilter that matches the default.
     */
    object AppEvents {
        /**
         * The positional order is name, category, properties, bypassesFilter.
         */
        object SplashErrorRetryCta :
            AnalyticsEvent2(
                "splash_error_retry_cta_btn",
                EventCategory.BASIC,
                AnalyticsProperties(),
                false,
            )

        /**
         * The map is copied into the property set; its keys and values pass through as given.
         */
        data class BranchLinkClicked(val map: Map<String, Any>) :
            AnalyticsEvent2(
                "branch_link_clicked",
                EventCategory.BASIC,
                AnalyticsProperties(map.toMutableMap()),
                false,
            )

        /**
         * device_id is the only property, written as given.
         */
        data class DeviceRegistered(val deviceId: String) :
            AnalyticsEvent2(
                "device_registered",
                EventCategory.BASIC,
                AnalyticsProperties().put("device_id", deviceId),
                false,
            )

        /**
         * The two version strings are written as given under from_version and to_version.
         */
        data class AppUpdated(val fromVersion: String, val toVersion: String) :
            AnalyticsEvent2(
                "app_updated",
                EventCategory.BASIC,
                AnalyticsProperties().put("from_version", fromVersion).put("to_version", toVersion),
                false,
            )

        /**
         * Both values go through typed CardProperties.Attributes parameters, so their key names
         * are defined there rather than here.
         */
        data class LocationPermissionUpdated(
            val status: CardProperties.Attributes.PermissionStatus,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent2(
            "location_permission_status_updated",
            EventCategory.BASIC,
            AnalyticsProperties()
                .addProperty(CardProperties.Attributes.PermissionStatusParam(status))
                .addProperty(CardProperties.Attributes.BooleanParam(isFromAlert)),
            false,
        )

        /**
         * Uses the same two typed parameters as LocationPermissionUpdated, under the camera event
         * name.
         */
        data class CameraPermissionUpdated(
            val status: CardProperties.Attributes.PermissionStatus,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent2(
            "camera_permissions_status_update",
            EventCategory.BASIC,
            AnalyticsProperties()
                .addProperty(CardProperties.Attributes.PermissionStatusParam(status))
                .addProperty(CardProperties.Attributes.BooleanParam(isFromAlert)),
            false,
        )

        /**
         * Same recipe again for push notifications; the three permission events differ only in
         * name.
         */
        data class PushNotificationsStatusUpdated(
            val status: CardProperties.Attributes.PermissionStatus,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent2(
            "push_notifications_status_update",
            EventCategory.BASIC,
            AnalyticsProperties()
                .addProperty(CardProperties.Attributes.PermissionStatusParam(status))
                .addProperty(CardProperties.Attributes.BooleanParam(isFromAlert)),
            false,
        )

        /**
         * push_type holds the type's value field.
         */
        data class PushNotificationOpenedApp(val type: CardProperties.Attributes.PushType) :
            AnalyticsEvent2(
                "push_notification_opened_app",
                EventCategory.BASIC,
                AnalyticsProperties().put("push_type", type.value),
                false,
            )
    }

    /**
     * Stateless namespace for chat events.
     */
    object Chat {
        /**
         * Records whether notifications exist and how many conversations there are. For example,
         * true and 4 give has_notifications=true and no_of_conversations=4.
         */
        data class Main(
            val hasNotifications: Boolean,
            val noOfConversations: Int,
        ) : AnalyticsEvent2(
            "chat_main_screen",
            EventCategory.BASIC,
            AnalyticsProperties()
                .put("has_notifications", hasNotifications)
                .put("no_of_conversations", noOfConversations),
            false,
        )

        /**
         * A null reason is replaced by the literal "unknown reason", so the reason key is always
         * present.
         */
        data class ChatUnavailable(val reason: String?) : AnalyticsEvent2(
            "chat_unavailable_error",
            EventCategory.BASIC,
            AnalyticsProperties().put("reason", reason ?: "unknown reason"),
            false,
        ) {
            /**
             * Holds a fixed reason string that can be passed as reason.
             */
            companion object {
                const val USER_NOT_CREATED = "user_not_created"
            }
        }


        /**
         * Two flags describe the new conversation; filter bypass stays false.
         */
        data class NewConversationStarted(
            val isGroup: Boolean,
            val isWithFacility: Boolean,
        ): AnalyticsEvent2(
            "chat_new_conversation_started",
            EventCategory.BASIC,
            AnalyticsProperties()
                .put("is_group", isGroup)
                .put("is_with_facility", isWithFacility),
            false
        )
    }

    /**
     * Declares no members and extends no event type, so it cannot be sent itself. The giveaway
     * events are declared in Events below.
     */
    data object Giveaways



    /**
     * Namespace class for giveaway checkout and browsing events. Its nested declarations do not
     * need an instance.
     */
    class Events {
        /**
         * instance is a single shared Events object, created when the companion initializes. It
         * carries no state, since Events declares no fields.
         */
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



        /**
         * Counts of active and ended entries: for example, 2 and 5 are written as
         * no_of_active_entries=2 and no_of_ended_entries=5.
         */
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


        /**
         * Appends the cost and the user's balance to the caller's set. For example, a cost of 500
         * with a balance of 120 gives yards_cost=500 and user_yards_amount=120. The properties
         * getter follows the same override pattern as AddPartnerEvents.Added.
         */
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


        /**
         * Forwards the caller's set unchanged, under its own name.
         */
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
        /**
         * Name-only object with the default empty properties.
         */
        data object CscInputAutoFocused :
            AnalyticsEvent2(eventName = "giveaways_checkout_cvv_input_auto_focused", category = EventCategory.BASIC)

        /**
         * The focused and auto-focused variants differ only in event name.
         */
        data object CscInputFocused :
            AnalyticsEvent2(eventName = "giveaways_checkout_cvv_input_focused", category = EventCategory.BASIC)

        /**
         * The imports rename types here. The parameter type written AddCardLocation is
         * CardLocation, and AddCardLocationProperty is the CardOptions.AddCardLocation property
         * that wraps it. The five values go through typed properties, so their keys come from
         * CardProperties, and bypassesFilter = false is stated explicitly although it equals the
         * default.
         */
        data class AddCardViewed(
            val location: AddCardLocation,
            val requiresAddress: Boolean,
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
            val addCardAndPay: Boolean
        ) : AnalyticsEvent2(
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

        /**
         * location holds the access point's value field.
         */
        data class ActiveGiveawaysLoaded(val accessPoint: ViewAllAccessPoint) : AnalyticsEvent2(
            eventName = "giveaways_view_all_giveaways_active_loaded",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().put("location", accessPoint.value)
        )

        /**
         * Same shape as ActiveGiveawaysLoaded, for the ended list.
         */
        data class EndedGiveawaysLoaded(val accessPoint: ViewAllAccessPoint) : AnalyticsEvent2(
            eventName = "giveaways_view_all_giveaways_ended_loaded",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().put("location", accessPoint.value)
        )

        /**
         * Appends location, giveaway_status and my_entries_count to the caller's set, using the
         * value fields of the access point and the status.
         */
        data class DetailsLoaded(
            override val properties: AnalyticsProperties,
            val accessPoint: DetailsAccessPoint,
            val status: Status,
            val entryCount: Int,
        ) : AnalyticsEvent2(
            eventName = "giveaway_details_loaded",
            category = EventCategory.BASIC,
            properties = properties
                .put("location", accessPoint.value)
                .put("giveaway_status", status.value)
                .put("my_entries_count", entryCount),
            bypassesFilter = false
        )

        /**
         * Appends three option counts to the caller's set. For example, 4 options with 1 cash-cost
         * option and 2 product options gives number_of_options=4, no_of_items_with_dollars=1 and
         * no_of_items_with_products=2.
         */
        data class EntriesScreen(
            override val properties: AnalyticsProperties,
            val optionCount: Int,
            val optionWithCashCostCount: Int,
            val optionWithProductCount: Int,
        ) : AnalyticsEvent2(
            eventName = "giveaway_details_entries_screen",
            category = EventCategory.BASIC,
            properties = properties
                .put("number_of_options", optionCount)
                .put("no_of_items_with_dollars", optionWithCashCostCount)
                .put("no_of_items_with_products", optionWithProductCount),
            bypassesFilter = false
        )

        /**
         * Passes the caller's set through unchanged, as do the two events below.
         */
        data class EntryCheckoutSuccessfully(override val properties: AnalyticsProperties) :
            AnalyticsEvent2(
                eventName = "giveaway_entry_successfully",
                category = EventCategory.BASIC,
                properties = properties,
                bypassesFilter = false
            )

        data class CardAdded(override val properties: AnalyticsProperties) :
            AnalyticsEvent2(
                eventName = "giveaway_card_added_successfully",
                category = EventCategory.BASIC,
                properties = properties,
                bypassesFilter = false
            )

        data class DeliveryAddressAdded(override val properties: AnalyticsProperties) :
            AnalyticsEvent2(
                eventName = "giveaway_delivery_address_added_successfully",
                category = EventCategory.BASIC,
                properties = properties,
                bypassesFilter = false
            )
    }


    /**
     * Namespace for card and reload events on the BrasaVio flow, with the same kind of instance
     * companion as Events.
     */
    class BrasaVioEvents {
        companion object {
            val instance: BrasaVioEvents = BrasaVioEvents()
        }

        /**
         * Carries the same five typed card properties as Events.AddCardViewed, written with fully
         * qualified names. CardProperties.CardOptions.AddCardLocation is the property type, and
         * its nested CardLocation is the parameter type.
         */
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

        /**
         * Two CSC flags go through typed properties, under the reload replace-card name.
         */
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

        /**
         * Name-only event with the default empty properties.
         */
        data object CscInputFocused : AnalyticsEvent2(
            eventName = "golf_cash_reload_cvv_input_focused",
            category = EventCategory.BASIC
        )

        /**
         * Differs from CscInputFocused only in event name.
         */
        data object CscInputAutoFocused : AnalyticsEvent2(
            eventName = "golf_cash_reload_cvv_input_auto_focused",
            category = EventCategory.BASIC
        )
    }

    /**
     * Onboarding namespace declared as a data object. It extends no event type, so it is not an
     * event itself.
     */
    data object Onboarding {

        /**
         * Plain object with the default empty property set.
         */
        object EmailCodeSent : AnalyticsEvent2(
            eventName = "email_code_sent_successfully",
            category = EventCategory.BASIC,
        )

        /**
         * Status, flow and email go through typed parameters, so their keys come from
         * CardProperties. source is added only when isFromFacility is given.
         */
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
                         * null leaves source out, true writes existing_account_from_facility, and
                         * false writes existing_account.
                         */
                        if (isFromFacility != null) {
                            put(
                                "source",
                                if (isFromFacility) {
                                    "existing_account_from_facility"
                                } else {
                                    "existing_account"
                                }
                            )
                        }
                    },
        )

        /**
         * mode is manual when isManual is true and email otherwise; status and flow are then added
         * as typed parameters.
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

        /**
         * Status and flow only, both as typed parameters.
         */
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
         * tries is the caller's count, so 3 gives tries=3, followed by status and flow.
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

    /**
     * Four name-only card events, each with the default empty properties and no filter bypass.
     */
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

        data object CreditCardSaved : AnalyticsEvent2(
            eventName = "credit_card_saved",
            category = EventCategory.BASIC,
        )
    }


    /**
     * Stateless namespace for tee-time details and checkout events.
     */
    object Empty {
        /** The tee-time details screen was shown, with the tee time's booking properties. */
        data class MidaZoDetailsViewedEvent(val booking: AnalyticsEvent) : AnalyticsEvent2(
            eventName = "tee_time_details_viewed",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().merge(booking.properties),
        )

        /** The golfer pressed continue on the tee-time details, with [groupSize] players (0: none chosen). */
        data class MidaZoDetailsContinueButtonEvent(
            val initialProperties: AnalyticsProperties,
            val groupSize: Int,
        ) : AnalyticsEvent2(
            eventName = "tee_time_details_continue_btn",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().merge(initialProperties).put("group_size", groupSize),
        )

        /** The tee time's price changed, when the details loaded (holdTime) or when it was held. */
        data class MidaZoPriceChangedEvent(val holdTime: Boolean, val increased: Boolean) : AnalyticsEvent2(
            eventName = "tee_time_price_changed",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties().put("hold_time", holdTime).put("increased", increased),
        )

        /**
         * Extends initialProperties directly with three typed card flags and bypasses the filter.
         * It does not merge into a fresh AnalyticsProperties() as the continue-button event above
         * does.
         */
        data class CheckoutLoaded(
            val initialProperties: AnalyticsProperties,
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
            val hasCreditCard: Boolean,
        ) : AnalyticsEvent2(
            eventName = "tee_time_checkout_screen_loaded",
            category = EventCategory.BASIC,
            properties = initialProperties
                .addProperty(CardProperties.CardOptions.RequiresCscProperty(requiresCsc))
                .addProperty(CardProperties.CardOptions.SupportsCscProperty(supportsCsc))
                .addProperty(CardProperties.CardOptions.HasCreditCardProperty(hasCreditCard)),
            bypassesFilter = true,
        )

        /**
         * Name-only event with the default empty properties.
         */
        data object CscInputFocused : AnalyticsEvent2(
            eventName = "tee_time_checkout_cvv_input_focused",
            category = EventCategory.BASIC,
        )

        /**
         * VelleVex.CscInputAutoFocused sends this same event name with the same empty properties,
         * so the two cannot be told apart in the recorded data.
         */
        data object CscInputAutoFocused : AnalyticsEvent2(
            eventName = "tee_time_checkout_cvv_input_auto_focused",
            category = EventCategory.BASIC,
        )

        /**
         * Appends the player count, both amounts and the payment flag to the caller's set, for
         * example 4 players with 25.0 due now and 80.0 due at the course. It bypasses the filter.
         */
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

        /**
         * hasFacilityContext defaults to false and feeds both bypassesFilter and the consent
         * override. Leaving it out gives the same filter and consent values as the other add-card
         * events.
         */
        data class AddCardViewed(
            val location: CardProperties.CardOptions.AddCardLocation.CardLocation,
            val requiresAddress: Boolean,
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
            val addCardAndPay: Boolean,
            val hasFacilityContext: Boolean = false,
        ) : AnalyticsEvent2(
            eventName = "tee_time_checkout_add_card_screen",
            category = EventCategory.BASIC,
            properties = AnalyticsProperties()
                .addProperty(CardProperties.CardOptions.AddCardLocation(location))
                .addProperty(CardProperties.CardOptions.RequiresAddressProperty(requiresAddress))
                .addProperty(CardProperties.CardOptions.RequiresCscProperty(requiresCsc))
                .addProperty(CardProperties.CardOptions.SupportsCscProperty(supportsCsc))
                .addProperty(CardProperties.CardOptions.AddCardAndPayProperty(addCardAndPay)),
            bypassesFilter = hasFacilityContext,
        ) {
            /**
             * Returns the same flag that was passed as bypassesFilter, so the result matches what
             * the inherited getter would give.
             */
            override val isRequiresConsent: Boolean
                get() = hasFacilityContext
        }

        /**
         * Appends booking_due_now plus typed credit-card and BrasaVio flags to the caller's set,
         * and bypasses the filter.
         */
        data class CheckoutBtn(
            override val properties: AnalyticsProperties,
            val dueNow: Double,
            val hasCreditCard: Boolean,
            val hasBrasaVio: Boolean,
        ) : AnalyticsEvent2(
            eventName = "tee_time_checkout_cta_btn",
            category = EventCategory.BASIC,
            properties = properties.put("booking_due_now", dueNow)
                .addProperty(CardProperties.CardOptions.HasCreditCardProperty(hasCreditCard))
                .addProperty(CardProperties.ButtonProperties.HasBrasaVioProperty(hasBrasaVio)),
            bypassesFilter = true,
        ) {
            // The amount due now is written without a label
            override fun toString(): String =
                "CheckoutBtn(properties=$properties$dueNow, hasCreditCard=$hasCreditCard, hasBrasaVio=$hasBrasaVio)"
        }

        /**
         * Puts the balance and the amount to pay into a fresh set, for example balance 10.0
         * against to_pay 30.0. It bypasses the filter.
         */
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

        /**
         * Appends the promo's discount, code and name to the caller's set, and bypasses the
         * filter.
         */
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



    /**
     * Yards events. The group itself holds no state.
     */
    class Yards {
        /**
         * Name-only data object with the default empty properties.
         */
        data object HistoryViewed : AnalyticsEvent2("yards_history_screen", EventCategory.BASIC)
        /**
         * Uses the same aliased types as Events.AddCardViewed: location is a CardLocation wrapped
         * by AddCardLocationProperty.
         */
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
                .addProperty(AddCardLocationProperty(location))
                .addProperty(RequiresAddressProperty(requiresAddress))
                .addProperty(RequiresCscProperty(requiresCsc))
                .addProperty(SupportsCscProperty(supportsCsc))
                .addProperty(AddCardAndPayProperty(addCardAndPay)),
        )

        /**
         * Name-only object; the focused variant below differs only in name.
         */
        data object CscInputAutoFocused : AnalyticsEvent2("yards_redeem_cvv_input_auto_focused", EventCategory.BASIC)

        data object CscInputFocused : AnalyticsEvent2("yards_redeem_cvv_input_focused", EventCategory.BASIC)

        /**
         * Copies the four error fields as given into error_code, error_domain, error_message and
         * error_debug_description.
         */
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

        /**
         * The location is stored as a typed ReceivedLocation property rather than a raw key, so
         * its key name comes from CardProperties, not from this class.
         */
        data class YardsReceived(
            val amount: Int,
            val message: String,
            val location: CardProperties.ReceivedEvents.ReceivedLocation.LocationType,
        ) : AnalyticsEvent2(
            "yards_received_successfully",
            properties = AnalyticsProperties()
                .put("amount", amount)
                .put("message", message)
                .addProperty(CardProperties.ReceivedEvents.ReceivedLocation(location))
        )

        /**
         * Both CSC flags go through typed CardOptions properties, so their keys are defined in
         * CardProperties rather than here.
         */
        data class ReplaceCardBtn(
            val requiresCsc: Boolean,
            val supportsCsc: Boolean,
        ) : AnalyticsEvent2(
            "yards_redeem_replace_card_btn",
            properties = AnalyticsProperties()
                .addProperty(CardProperties.CardOptions.RequiresCscProperty(requiresCsc))
                .addProperty(CardProperties.CardOptions.SupportsCscProperty(supportsCsc))
        )

        /**
         * Writes the spin-wheel state as four keys. For example, 2 spins left with a bonus ad
         * worth 50 gives remaining_spins=2 and watch_ad_bonus=50. No category is passed, so it
         * falls back to BASIC.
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
                .put("watch_ad_with_bonus_available", watchAdWithBonusAvailable)
                .put("watch_ad_bonus", watchAdBonus)
        )

        /**
         * Adds won_amount to the same four keys as SpinWheelScreenLoaded; spin_no is optional.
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
                .put("watch_ad_with_bonus_available", watchAdWithBonusAvailable)
                .put("watch_ad_bonus", watchAdBonus)
                .apply {
                    // The spin number is only reported when known
                    if (spinCount != null) {
                        this.put("spin_no", spinCount)
                    }
                }
        )

        /**
         * source is always the literal widget, while has_bonus and bonus come from the caller.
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
         * Carries the same three keys as SpinWheelWatchAdBtn, under the success name.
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

        /**
         * DEFAULT is one shared Yards, created with the companion. Yards declares no fields, so
         * any instance is interchangeable with it.
         */
        companion object {
            val DEFAULT = Yards()
        }
    }

    // region VelleVex
    object VelleVex {
        /**
         * Sends the same name and empty properties as Empty.CscInputAutoFocused.
         */
        data object CscInputAutoFocused :
            AnalyticsEvent2("tee_time_checkout_cvv_input_auto_focused", EventCategory.BASIC)

        /**
         * Carries the same two typed CSC properties as the other ReplaceCardBtn events, sent as
         * tee_time_checkout_replace_card_btn without filter bypass.
         */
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

        /**
         * Shares the tee_time_price_changed name with Empty.MidaZoPriceChangedEvent but writes
         * text values instead of booleans. isHigher true gives changed=higher, and false gives
         * lower. This one bypasses the filter; the other does not.
         */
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

        /**
         * Appends the discount and reward name to the caller's set, and bypasses the filter.
         */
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

        /**
         * Shares the name tee_time_details_continue_btn with
         * Empty.MidaZoDetailsContinueButtonEvent. It writes the count as no_of_players instead of
         * group_size and bypasses the filter.
         */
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

        /**
         * Forwards the caller's set unchanged. Unlike RewardAdded and VelleVexDetailsContinueBtn,
         * which also take a caller's set, it keeps bypassesFilter false.
         */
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
