/*
 * Holds the display strings for one course's name, par, yards and rating.
 */
package courseinfo

data class CourseInfoViewData(
    val name: String,
    val par: String,
    val yards: String,
    val ratingAndSlope: String
)
