package greenmapstate

import com.google.android.gms.maps.model.LatLng
import dropdown.DropDownItem

/** The green location map: loading, then the location's title, the map's position and the tee boxes' distances. */
sealed interface GreenLocationViewState {
    /**
     * Shown before any Content exists.
     */
    object Loading : GreenLocationViewState

    /** cameraMoveAllowed is false for a tee box (no distances shown) and while the camera moves. */
    data class Content(
        val title: String,
        val position: LatLng,
        val selectedIndex: Int,
        val teeBoxItems: List<DropDownItem>,
        val cameraMoveAllowed: Boolean,
    ) : GreenLocationViewState
}

/** One-off requests to the map screen; Acknowledge once handled. */
sealed interface GreenLocationEvent {
    /**
     * Set after another event is handled, so that event fires only once.
     */
    object Acknowledge : GreenLocationEvent
    object LocationUnavailable : GreenLocationEvent
    /**
     * Moves the camera to latLng, for example the device's location.
     */
    data class MoveCamera(val latLng: LatLng) : GreenLocationEvent
}
