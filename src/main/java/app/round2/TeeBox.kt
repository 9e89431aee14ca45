/*
 * Describes one tee box by its total yards, par, slope, rating and GPS flag.
 */
package app.round2

data class TeeBox(
    val id: Int,
    val name: String,
    val totalYards: Int,
    val par: Int,
    val slope: Double,
    val rating: Double,
    val hasGPS: Boolean,
)
