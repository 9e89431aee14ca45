package app.course.model

import app.location.Coordinates

/**
 * Each location belongs to one tee box via teeBoxId.
 */
data class TeeBoxLocation(
    val id: Int,
    val teeBoxId: Int,
    val name: String,
    val coordinates: Coordinates
)
