package analytics.events

import analytics.category.EventCategory
import zq0.c1_2

/**
 * Each event fixes its wire name, category and properties at construction; bypassesFilter is false
 * for every event declared here, so all of them stay subject to filtering.
 */
sealed class AnalyticsEvent(
    val eventName: String,
    val category: EventCategory,
    val properties: AnalyticsProperties,
    val bypassesFilter: Boolean,
) : TrackableEvent {
    object AppEvents {
        object SplashErrorRetryCta :
            AnalyticsEvent(
                "splash_error_retry_cta_btn",
                EventCategory.BASIC,
                AnalyticsProperties(),
                false,
            )

        /**
         * The map is converted by c1_2.J0 before it becomes the property set; its keys and values
         * pass through as given by that call.
         */
        data class BranchLinkClicked(val map: Map<String, Any>) :
            AnalyticsEvent(
                "branch_link_clicked",
                EventCategory.BASIC,
                AnalyticsProperties(c1_2.J0(map)),
                false,
            )

        data class DeviceRegistered(val deviceId: String) :
            AnalyticsEvent(
                "device_registered",
                EventCategory.BASIC,
                AnalyticsProperties().put("device_id", deviceId),
                false,
            )

        data class AppUpdated(val fromVersion: String, val toVersion: String) :
            AnalyticsEvent(
                "app_updated",
                EventCategory.BASIC,
                AnalyticsProperties().put("from_version", fromVersion).put("to_version", toVersion),
                false,
            )

        /**
         * The permission events share one property layout, a status plus whether the change came
         * from an alert, and differ only in event name.
         */
        data class LocationPermissionUpdated(
            val status: CardProperties.Attributes.PermissionStatus,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent(
            "location_permission_status_updated",
            EventCategory.BASIC,
            AnalyticsProperties()
                .addProperty(CardProperties.Attributes.PermissionStatusParam(status))
                .addProperty(CardProperties.Attributes.BooleanParam(isFromAlert)),
            false,
        )

        /**
         * The event name reads "permissions" and "update", unlike the location event; receivers
         * match on this exact string.
         */
        data class CameraPermissionUpdated(
            val status: CardProperties.Attributes.PermissionStatus,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent(
            "camera_permissions_status_update",
            EventCategory.BASIC,
            AnalyticsProperties()
                .addProperty(CardProperties.Attributes.PermissionStatusParam(status))
                .addProperty(CardProperties.Attributes.BooleanParam(isFromAlert)),
            false,
        )

        data class PushNotificationsStatusUpdated(
            val status: CardProperties.Attributes.PermissionStatus,
            val isFromAlert: Boolean,
        ) : AnalyticsEvent(
            "push_notifications_status_update",
            EventCategory.BASIC,
            AnalyticsProperties()
                .addProperty(CardProperties.Attributes.PermissionStatusParam(status))
                .addProperty(CardProperties.Attributes.BooleanParam(isFromAlert)),
            false,
        )

        /**
         * Sends type.value rather than the enum name, so the "push_type" property follows that
         * value.
         */
        data class PushNotificationOpenedApp(val type: CardProperties.Attributes.PushType) :
            AnalyticsEvent(
                "push_notification_opened_app",
                EventCategory.BASIC,
                AnalyticsProperties().put("push_type", type.value),
                false,
            )
    }

    object Chat {
        /**
         * The count is sent as given; zero conversations still produces the event.
         */
        data class Main(
            val hasNotifications: Boolean,
            val noOfConversations: Int,
        ) : AnalyticsEvent(
            "chat_main_screen",
            EventCategory.BASIC,
            AnalyticsProperties()
                .put("has_notifications", hasNotifications)
                .put("no_of_conversations", noOfConversations),
            false,
        )

        /**
         * A null reason is sent as "unknown reason", so the "reason" property is always present on
         * this event.
         */
        data class ChatUnavailable(val reason: String?) : AnalyticsEvent(
            "chat_unavailable_error",
            EventCategory.BASIC,
            AnalyticsProperties().put("reason", reason ?: "unknown reason"),
            false,
        ) {
            companion object {
                /**
                 * Intended as a value for reason; any other string is also accepted.
                 */
                const val USER_NOT_CREATED = "user_not_created"
            }
        }


        data class NewConversationStarted(
            val isGroup: Boolean,
            val isWithFacility: Boolean,
        ): AnalyticsEvent(
            "chat_new_conversation_started",
            EventCategory.BASIC,
            AnalyticsProperties()
                .put("is_group", isGroup)
                .put("is_with_facility", isWithFacility),
            false
        )
    }

    data object Giveaways

}
