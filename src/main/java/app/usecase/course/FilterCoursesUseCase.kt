/*
 * Keeps the courses whose gpsAvailability is not CourseCategory.NONE, with their order unchanged.
 */
package app.usecase.course

import app.golf.Course
import app.golf.CourseCategory
import javax.inject.Inject

class FilterCoursesUseCase @Inject constructor() {
    fun filterCourses(allCourses: List<Course>): List<Course> =
        allCourses.filter {
            it.gpsAvailability != CourseCategory.NONE
        }
}
