/*
 * Carries raw picture bytes to add to a facility's hole at a position.
 */
package app.course.model

data class AddHolePictureRequest(
    val facilityId: Int,
    val holeId: Int,
    val picture: ByteArray,
    val order: Int
)
