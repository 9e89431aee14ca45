package app.holes.ui

/** How good the device's GPS fix is, as the round screen's distances show it (DistancesState.Data). */
enum class GpsStrength {
    GOOD,
    FAIR,
    BAD,
}
