/*
 * Identifies a hole picture to remove by its URL within a facility's hole.
 */
package app.course.model

data class RemoveHolePictureRequest(
    val facilityId: Int,
    val holeId: Int,
    val pictureUrl: String
)
