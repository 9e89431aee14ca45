package app.course.model

/** Moves one tee box location (id) of a hole on the given course. */
data class TeeBoxUpdate(val facilityId: Int, val courseId: Int, val id: Int, val latitude: Double, val longitude: Double)
