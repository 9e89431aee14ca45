package pw

/** The course whose hole details are asked for, and the facility it belongs to. */
data class HoleDetailsRequest(val facilityId: Int, val courseId: Int)
