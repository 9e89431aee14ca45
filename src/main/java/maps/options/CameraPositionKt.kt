/*
 * Builds a CameraPosition by running the caller's block on a fresh builder.
 */
package maps.options

import com.google.android.gms.maps.model.CameraPosition

fun cameraPosition(optionsActions: CameraPosition.Builder.() -> Unit): CameraPosition {
    return CameraPosition.Builder()
        .apply(optionsActions)
        .build()
}
