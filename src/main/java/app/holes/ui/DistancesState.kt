/*
 * Models the distance panel as either no distances or one Data snapshot whose values are
 * display-ready text.
 */
package app.holes.ui

sealed interface DistancesState {
    object NoDistances : DistancesState

    /**
     * Front, main and back distances are always present, while center, tee box and GPS strength
     * may be null.
     */
    data class Data(
        val measureUnit: String,
        val frontDistance: HoleDistanceViewData,
        val mainDistance: HoleDistanceViewData,
        val backDistance: HoleDistanceViewData,
        val centerDistance: HoleDistanceViewData?,
        val teeBoxDistance: HoleDistanceViewData?,
        val otherDistances: List<HoleDistanceViewData>,
        val gpsStrength: GpsStrength?
    ) : DistancesState
}
