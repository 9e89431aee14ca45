/*
 * Pairs a named map coordinate with the tee box it belongs to, via teeBoxId.
 */
package app.course.model

import com.google.android.gms.maps.model.LatLng as Coordinates

data class TeeBoxLocation(
    val id: Int,
    val teeBoxId: Int,
    val name: String,
    val coordinates: Coordinates
)
