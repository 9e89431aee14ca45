package course.events

/** The select-course dialog's list: loading, or the courses to pick from. */
sealed interface CourseListState {
    /**
     * The dialog's state before the course list has arrived.
     */
    data object Loading : CourseListState

    data class Loaded(val courses: List<CourseItem>) : CourseListState
}
