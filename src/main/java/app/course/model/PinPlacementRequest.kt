package app.course.model

/** Clears the pin placement of one hole on the given course. */
data class PinPlacementRequest(val facilityId: Int, val courseId: Int, val holeId: Int)
