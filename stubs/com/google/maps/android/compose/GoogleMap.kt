// Stands in for com.google.maps.android:maps-compose (its POM can't be read here; see the README): only the
// members the GPS screens call. The map is a plain box; a tap on it becomes the LatLng under the finger,
// worked out from the camera's target and zoom as a Web-Mercator map would place it (near the target).
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.cos
import kotlin.math.pow

/** The camera of a map: where it looks (position.target) and how close (position.zoom). */
class CameraPositionState(position: CameraPosition = CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 0f)) {
    var position: CameraPosition by mutableStateOf(position)

    /** True while the camera moves; the stand-in's camera only jumps, so it is never moving. */
    val isMoving: Boolean get() = false
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

/** A marker's place on the map. */
class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

@Composable
fun rememberMarkerState(position: LatLng = LatLng(0.0, 0.0)): MarkerState = remember { MarkerState(position) }

/** The stand-in draws no markers; it keeps the call so the screens' content compiles and runs. */
@Composable
fun Marker(state: MarkerState = rememberMarkerState(), title: String? = null) = Unit

/** A plain box for the map; onMapClick gets the point tapped, and the camera moves to it. */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    onMapClick: ((LatLng) -> Unit)? = null,
    content: @Composable () -> Unit = {},
) {
    Box(modifier.background(Color(0xFF8BC34A)).pointerInput(cameraPositionState) {
        detectTapGestures { offset ->
            val camera = cameraPositionState.position
            // Degrees of longitude per pixel at this zoom (256-pixel world tile), latitude scaled by cos(lat).
            val degreesPerPixel = 360.0 / (256.0 * 2.0.pow(camera.zoom.toDouble()) * density)
            val longitude = camera.target.longitude + (offset.x - size.width / 2f) * degreesPerPixel
            val latitude = camera.target.latitude -
                (offset.y - size.height / 2f) * degreesPerPixel * cos(Math.toRadians(camera.target.latitude))
            val point = LatLng(latitude, longitude)
            // Unlike maps-compose, where a tap on the map leaves the camera where it is, this stub
            // also moves the camera to the tapped point.
            cameraPositionState.position = CameraPosition.fromLatLngZoom(point, camera.zoom)
            onMapClick?.invoke(point)
        }
    }) { content() }
}
