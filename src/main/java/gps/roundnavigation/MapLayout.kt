/*
 * Shows a full-screen Google map with a fixed red dot at its centre and a my-location button at
 * its bottom end. The camera lives in the caller's CameraPositionState. Both a new
 * selectedLocation and a map tap recentre it at the current zoom and report the new target through
 * onCameraMoveCompleted. Only the tap calls onCameraMoveStarted before that.
 */
package gps.roundnavigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap

/**
 * The map the location screens save from: the point saved is the camera's target, marked at the map's centre.
 * A new [selectedLocation] (the device's location) moves the camera there; a tap on the map moves the camera
 * to the tapped point (reported as a move that started and completed there). The my-location button asks
 * for the device's location.
 */
@Composable
fun MapLayout(
    cameraPositionState: CameraPositionState,
    selectedLocation: LatLng?,
    onCameraMoveStarted: () -> Unit = {},
    onMyLocationClick: () -> Unit,
    onCameraMoveCompleted: (LatLng) -> Unit = {},
) {
    // Keyed on selectedLocation, the effect runs at first composition and again only when the
    // value changes. An equal LatLng passed again moves nothing, and null does nothing.
    LaunchedEffect(selectedLocation) {
        selectedLocation?.let {
            // fromLatLngZoom reuses the current zoom, so only the target moves; setting position
            // moves the camera at once, with no animation.
            cameraPositionState.position = CameraPosition.fromLatLngZoom(it, cameraPositionState.position.zoom)
            onCameraMoveCompleted(it)
        }
    }
    Box(Modifier.fillMaxSize()) {
        GoogleMap(
            modifier = Modifier.fillMaxSize().testTag("map"),
            cameraPositionState = cameraPositionState,
            onMapClick = { point ->
                onCameraMoveStarted()
                cameraPositionState.position = CameraPosition.fromLatLngZoom(point, cameraPositionState.position.zoom)
                onCameraMoveCompleted(point)
            },
        )
        // The point the save button stores: the camera's target, always at the centre.
        Box(Modifier.align(Alignment.Center).size(12.dp).background(Color.Red, CircleShape))
        // Drawn last, the button lies above the map and the dot, 16 dp in from the bottom-end
        // corner. The test tags are how tests find these nodes.
        IconButton(
            onClick = onMyLocationClick,
            modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp).testTag("myLocation"),
        ) { MapLayoutSingletons.myLocationIcon() }
    }
}
