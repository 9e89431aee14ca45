package analytics.events

/**
 * A key and value set on the user (AnalyticsTracker.setUserProperty) or added to an event's
 * properties (AnalyticsProperties.addProperty).
 */
interface UserProperty {
    val key: String
    val value: Any

    object Properties {
        /** Whether the app holds the location permission, as last seen by the config check. */
        data class LocationPermission(val status: Values.LocationPermissionStatus) : UserProperty {
            /**
             * This uses the same key as the location_permission property of
             * Config.LocationPermissionChanged.
             */
            override val key: String get() = "location_permission"
            override val value: Any get() = status.value
        }
    }

    object Values {
        enum class LocationPermissionStatus(val value: String) {
            GRANTED("granted"),
            DENIED("denied");

            companion object {
                /**
                 * true gives GRANTED and false gives DENIED; there is no state for unknown.
                 */
                fun from(isGranted: Boolean): LocationPermissionStatus = if (isGranted) GRANTED else DENIED
            }
        }
    }
}
