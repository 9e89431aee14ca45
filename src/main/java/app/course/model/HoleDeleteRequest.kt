package app.course.model

/** Deletes one GPS point (gpsId) of a hole on the given course. */
data class HoleDeleteRequest(val facilityId: Int, val courseId: Int, val gpsId: Int)
