package app.course.model

import app.course.types.GreenPosition
import app.geo.Coordinates

/**
 * Coordinates and updatedAt may be null when a green has no stored position.
 */
data class GreenLocation(val id: Int, val type: GreenPosition, val name: String,  val coordinates: Coordinates?, val updatedAt: Long?)
