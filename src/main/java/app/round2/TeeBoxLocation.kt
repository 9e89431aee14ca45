/*
 * Gives a named point with coordinates, tied to a tee box through teeBoxId.
 */
package app.round2

import geo.Coordinates

data class TeeBoxLocation(
    val id: Int,
    val teeBoxId: Int,
    val name: String,
    val coordinates: Coordinates,
)
