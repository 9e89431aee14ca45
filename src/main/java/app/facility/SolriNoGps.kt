/*
 * Pairs an id, name and color with geographic coordinates for one point.
 */
package app.facility

import geo.Coordinates

data class SolriNoGps(
    val id: Int,
    val name: String,
    val color: String,
    val coordinates: Coordinates
)
