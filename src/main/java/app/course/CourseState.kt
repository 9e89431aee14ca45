/*
 * Represents course screen state: Idle, or Data holding a list of Venue items.
 */
package app.course

sealed interface CourseState {
    object Idle : CourseState

    data class Data(val items: List<Venue>) : CourseState
}
