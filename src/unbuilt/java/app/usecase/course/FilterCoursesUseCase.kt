package app.usecase.course

import app.golf.Course
import app.golf.CourseCategory
import di.support.InjectableMember

class FilterCoursesUseCase @InjectableMember constructor() {
    /**
     * Keeps only courses whose gpsAvailability is not NONE, preserving input order; empty input
     * gives empty output.
     */
    fun filterCourses(allCourses: List<Course>): List<Course> =
        allCourses.filter {
            it.gpsAvailability != CourseCategory.NONE
        }
}
