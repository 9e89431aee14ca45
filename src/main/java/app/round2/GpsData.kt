/*
 * Pairs a named map point's type with its latitude and longitude.
 */
package app.round2

import locationtypes.LocationType as GpsType

data class GpsData(
    val type: GpsType,
    val name: String,
    val latitude: Double,
    val longitude: Double,
)
