/*
 * Groups an id and name with an ordered list of GPS points.
 */
package app.facility

data class SolriNo(
    val id: Int,
    val name: String,
    val gps: List<SolriNoGps>
)
