/*
 * Describes an update to one hole, addressed by facility, course and hole ids; optional fields
 * default to null.
 */
package app.course.model

data class UpdateHoleRequest(
  val facilityId: Int,
  val courseId: Int,
  val holeId: Int,
  val proTip: String? = null,
  val pinPlacement: Int? = null,
  val pictures: List<Picture>? = null,
) {
  data class Picture(
    val url: String,
    val order: Int,
  )
}
