package locationtypes

/**
 * The kind of a hole's GPS point: the wire value (SetHoleGps GpsType, GreensLocations Type), the label the
 * screens show and the order of the greens markers.
 */
enum class LocationType(val value: Int, val label: String, val sortOrder: Int) {
    PIN_LOCATION(1, "Pin", 0),
    GREEN_FRONT(2, "Front of green", 1),
    GREEN_CENTER(3, "Center of green", 2),
    GREEN_BACK(4, "Back of green", 3),
    TEE_BOX_LOCATION(5, "Tee box", 4),
    OTHER(6, "Other", 5);

    companion object {
        /**
         * Null or an unknown wire value, such as 0 or 7, gives null, not OTHER; the caller picks
         * the fallback.
         */
        fun fromValue(value: Int?): LocationType? = entries.firstOrNull { it.value == value }
    }
}
