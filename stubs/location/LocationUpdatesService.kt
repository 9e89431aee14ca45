// Stands in for the device's location (the fused location provider of play-services-location), which
// can't run here: the last location is the one a test sets (`location`) or the setting gives (system
// property `evsara.location`, "latitude,longitude"); with neither, there is no location.
package location

import android.location.Location
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationUpdatesService @Inject constructor() {
    /** The device's position as a test sets it; null falls back to the setting. */
    var location: Location? = null

    /** The last known location, or null when the device has none. */
    suspend fun getLastLocation(): Location? = location ?: System.getProperty(LOCATION_PROPERTY)
        ?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
        ?.let { (latitude, longitude) -> Location("stand-in").apply { this.latitude = latitude; this.longitude = longitude } }

    companion object {
        const val LOCATION_PROPERTY = "evsara.location"
    }
}
