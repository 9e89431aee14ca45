package app.golf

import host.HostType
import chat.ChatLevel

/**
 * Full host record; brasaVio lists and courseAggregators may be empty, and timezone, color and
 * image stay plain strings, unparsed and unvalidated here.
 */
data class HostInfo(
    val id: Int,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val courses: List<Course>,
    val brasaVioEnabled: Boolean,
    val brasaVioEnabledForReservation: Boolean,
    val brasaVioLocations: List<BrasaVioLocation>,
    val brasaVioCollectedBys: List<BrasaVioCollectedBy>,
    val timezone: String,
    val brasaVioName: String,
    val color: String,
    val image: String,
    val getStreamKey: String,
    val chatLevel: ChatLevel,
    val isYardsEnabled: Boolean,
    val type: HostType,
    val courseAggregators: List<CourseAggregator>,
)
