package analytics.events

import analytics.EventCategory

/**
 * What AnalyticsTracker sends: a wire name, a category and properties. bypassesFilter marks the
 * events that are sent even where other events are filtered out. The admin app's own events are
 * nested here; AnalyticsEvent2 holds the shared ones.
 */
interface AnalyticsEvent {
    val eventName: String
    val category: EventCategory
    val properties: AnalyticsProperties
    val bypassesFilter: Boolean

    /** Base for the events below: fixed name, BASIC unless given, empty properties unless given. */
    abstract class Event(
        override val eventName: String,
        override val properties: AnalyticsProperties = AnalyticsProperties(),
        override val category: EventCategory = EventCategory.BASIC,
        override val bypassesFilter: Boolean = false,
    ) : AnalyticsEvent

    object App {
        data object Opened : Event("app_opened")
    }

    object Login {
        data object Submitted : Event("login_submitted")
    }

    object Config {
        data class VersionChanged(val oldVersion: String, val newVersion: String) : Event(
            "app_version_changed",
            AnalyticsProperties().put("old_version", oldVersion).put("new_version", newVersion),
        )

        data class LocationPermissionChanged(
            val locationPermissionStatus: UserProperty.Values.LocationPermissionStatus,
            val deviceLocationEnabled: Boolean,
        ) : Event(
            "location_permission_changed",
            AnalyticsProperties()
                .put("location_permission", locationPermissionStatus.value)
                .put("device_location_enabled", deviceLocationEnabled),
        )
    }

    object Gps {
        data object MenuViewed : Event("gps_menu_viewed")

        data class MenuAction(val type: Type) : Event("gps_menu_action", AnalyticsProperties().put("type", type.value)) {
            enum class Type(val value: String) { SET_TEE_BOX("set_tee_box"), SET_GREENS("set_greens"), SET_DRIVING_RANGES("set_driving_ranges") }
        }
    }

    object Home {
        /** The admin picked another host in Home's host selector. */
        data class HostSwitched(val fromHostName: String, val fromHostId: Int, val toHostName: String, val toHostId: Int) : Event(
            "host_switched",
            AnalyticsProperties().put("from_host_name", fromHostName).put("from_host_id", fromHostId)
                .put("to_host_name", toHostName).put("to_host_id", toHostId),
        )
    }

    /** The update screen's events; each carries whether the update is mandatory or optional. */
    object ForceUpdaterEvents {
        enum class UpdaterActionType(val value: String) { MANDATORY("mandatory"), OPTIONAL("optional") }

        data class ForceUpdateViewed(val updaterActionType: UpdaterActionType) :
            Event("force_updater_viewed", AnalyticsProperties().put("type", updaterActionType.value))

        data class ForceUpdateDismissed(val updaterActionType: UpdaterActionType) :
            Event("force_updater_closed", AnalyticsProperties().put("type", updaterActionType.value))

        data class ActionButtonClicked(val updaterActionType: UpdaterActionType) :
            Event("force_updater_cta_btn", AnalyticsProperties().put("type", updaterActionType.value))
    }
}
