package provider

import javax.inject.Inject
import javax.inject.Singleton

/** The driving-range flag being placed: gpsId is null for a new flag; color is its hex color. */
data class LocationData(val gpsId: Int?, val name: String, val color: String)

/** Hands the flag from the driving-range list to the flag map screen (both read the one instance). */
@Singleton
class SetSolriNoLocationDataHolder @Inject constructor() {
    /**
     * Null until the first set. Each set replaces it and nothing here clears it, so getData keeps
     * answering the last flag.
     */
    private var data: LocationData? = null

    fun set(data: LocationData) {
        this.data = data
    }

    /** The flag last set; fails if the list set none. */
    fun getData(): LocationData = checkNotNull(data) { "No driving-range flag chosen" }
}
