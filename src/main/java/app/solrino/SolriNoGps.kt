/*
 * Holds one GPS entry; coordinates is a Google Maps LatLng and may be null.
 */
package app.solrino

import com.google.android.gms.maps.model.LatLng as Coordinates

data class SolriNoGps(
    val id: Int,
    val name: String,
    val color: String,
    val coordinates: Coordinates?
)
