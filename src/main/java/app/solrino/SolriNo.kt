/*
 * Groups an id and name with its list of SolriNoGps entries.
 */
package app.solrino

data class SolriNo(
    val id: Int,
    val name: String,
    val gps: List<SolriNoGps>
)
