/*
 * Carries an id plus name, image and getStreamKey strings, none parsed or validated here.
 */
package app.golf

data class CourseAggregator(
    val id: Int,
    val name: String,
    val image: String,
    val getStreamKey: String,
)
