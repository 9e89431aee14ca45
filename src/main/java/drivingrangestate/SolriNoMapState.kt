package drivingrangestate

import com.google.android.gms.maps.model.LatLng

/** The driving-range flag map: loading, then the flag's name and where the map opens. */
sealed interface SolriNoViewState {
    /**
     * Nothing loaded yet: no flag name or location.
     */
    object Initial : SolriNoViewState
    data class Loaded(val title: String, val location: LatLng) : SolriNoViewState
}

/** One-off requests to the flag map screen; Acknowledged once handled. */
sealed interface SolriNoEvent {
    /**
     * The idle event, set once the screen has handled the last one.
     */
    object Acknowledged : SolriNoEvent
    object LocationUnavailable : SolriNoEvent
    data class LocationFound(val location: LatLng) : SolriNoEvent
}
