package app.course.model

import app.course.types.GreenPosition

/**
 * gpsId and name are nullable; gpsType selects which green position is saved.
 */
data class SaveHoleLocationRequest(
    val facilityId: Int,
    val courseId: Int,
    val holeId: Int,
    val gpsType: GreenPosition,
    val latitude: Double,
    val longitude: Double,
    val name: String?,
    val gpsId: Int?
)
