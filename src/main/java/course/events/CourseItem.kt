package course.events

/** One course in the select-course dialog: its id and the name shown as the button's text. */
data class CourseItem(val id: Int, val title: String)
