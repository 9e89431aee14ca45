package analytics.events

import analytics.category.EventCategory
import analytics.category.EventCategory.BASIC

// Base of the shared analytics events: each event has a name, a category, its properties and
// a flag that is off by default.
sealed class AnalyticsEvent2(
    val eventName: String,
    category: EventCategory,
    val properties: AnalyticsProperties = AnalyticsProperties(),
    val bypassesFilter: Boolean = false,
) : AnalyticsEvent {
    /**
     * Events with no parameters are data objects, so each is one shared instance with fixed name
     * and category.
     */
    class Buddies {
        data object RevokedLink : AnalyticsEvent2("invite_buddy_link_revoked_successfully", BASIC)

        data object AddedBuddyFromLink : AnalyticsEvent2(
            "user_became_buddy_by_link_successfully",
            BASIC,
        )

        data object AddedBuddyToReservationFromLink : AnalyticsEvent2(
            eventName = "user_added_to_a_booking_by_link_successfully",
            category = BASIC,
        )

        data object ShareLink : AnalyticsEvent2("invite_buddy_share_link_btn", BASIC)

        data object CopyLink : AnalyticsEvent2("invite_buddy_copy_link_btn", BASIC)

        /**
         * Sends the open location's value string under "open_location", not the enum object
         * itself.
         */
        data class InviteBuddy(
            val openLocation: CardProperties.Buddies.OpenLocation,
        ) : AnalyticsEvent2(
            "invite_buddy_screen",
            BASIC,
            properties = AnalyticsProperties().put("open_location", openLocation.value),
        )

        data class SignUpInvitationMethod(
            val invitationMethod: CardProperties.Buddies.InvitationMethod,
        ) : AnalyticsEvent2(
            "user_signed_up_by_invitation_successfully",
            BASIC,
            properties = AnalyticsProperties().put("method", invitationMethod.value),
        )

        /**
         * The properties are built once, when the event is created, from the constructor values.
         * Title, cta and type are always present.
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
                // Optional fields are added only when non-null, so a missing description or yards
                // value leaves its key out of the event instead of sending a null.
                description?.let { put("description", it) }
                yardsReceived?.let { put("yards_received", it) }
                yardsDescription?.let { put("yards_description", it) }
            },
        )

        /**
         * Uses the same property keys as UserInvitationModal, so the modal view and its button tap
         * can be matched up by title, cta and type.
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
                // As in the modal event, null optional values add no key at all.
                description?.let { put("description", it) }
                yardsReceived?.let { put("yards_received", it) }
                yardsDescription?.let { put("yards_description", it) }
            },
        )
    }
}
