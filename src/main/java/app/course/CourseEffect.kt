package app.course

/** What the course picker reports once: nothing yet, or the chosen course or driving range by id. */
sealed interface CourseEffect {
    /**
     * The idle value: the effect before anything is chosen.
     */
    object None : CourseEffect
    data class Course(val id: Int) : CourseEffect
    data class SolriNo(val id: Int) : CourseEffect
}
