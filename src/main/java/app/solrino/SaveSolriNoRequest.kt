/*
 * Holds the fields of one GPS point to save, whose gpsId may be null.
 */
package app.solrino

data class SaveSolriNoRequest(
    val id: Int,
    val facilityId: Int,
    val gpsId: Int?,
    val name: String,
    val color: String,
    val latitude: Double,
    val longitude: Double
)
