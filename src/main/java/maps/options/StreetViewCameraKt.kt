/*
 * Builds a StreetViewPanoramaCamera by applying the caller's block to a new builder, then calling
 * build.
 */
package maps.options

import com.google.android.gms.maps.model.StreetViewPanoramaCamera

fun streetViewCamera(optionsActions: StreetViewPanoramaCamera.Builder.() -> Unit): StreetViewPanoramaCamera {
    return StreetViewPanoramaCamera.Builder().apply(optionsActions).build()
}
