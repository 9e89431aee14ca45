/*
 * Holds the coordinates and LocationType for saving a hole point; name and gpsId are optional.
 */
package app.course.model

import locationtypes.LocationType

data class SaveHoleLocationRequest(
    val facilityId: Int,
    val courseId: Int,
    val holeId: Int,
    val gpsType: LocationType,
    val latitude: Double,
    val longitude: Double,
    val name: String?,
    val gpsId: Int?
)
