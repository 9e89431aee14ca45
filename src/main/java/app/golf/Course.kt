/*
 * Holds a course's id, name and CourseCategory value; equality compares all three.
 */
package app.golf

data class Course(
    val id: Int,
    val name: String,
    val gpsAvailability: CourseCategory,
)
