/*
 * A named green point of a given LocationType, whose coordinates and update time may be absent.
 */
package app.course.model

import locationtypes.LocationType
import com.google.android.gms.maps.model.LatLng as Coordinates

data class GreenLocation(val id: Int, val type: LocationType, val name: String,  val coordinates: Coordinates?, val updatedAt: Long?)
