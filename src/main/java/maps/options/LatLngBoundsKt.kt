/*
 * Builds LatLngBounds on a new builder; the block must include at least one point before build.
 */
package maps.options

import com.google.android.gms.maps.model.LatLngBounds

fun latLngBounds(optionsActions: LatLngBounds.Builder.() -> Unit): LatLngBounds {
    return LatLngBounds.Builder().apply(optionsActions).build()
}
