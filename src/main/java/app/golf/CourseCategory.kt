package app.golf

/** Whether a course offers GPS, from the backend's HasGPS flag; NONE when it does not. */
enum class CourseCategory {
    NONE,
    AVAILABLE;

    companion object {
        fun fromHasGps(hasGps: Int?): CourseCategory = if (hasGps != null && hasGps > 0) AVAILABLE else NONE
    }
}
