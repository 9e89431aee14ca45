package greensource

import locationtypes.LocationType
import javax.inject.Inject
import javax.inject.Singleton

/** Which location the green location map edits: set by the greens list before it opens the map. */
sealed interface GreenLocationSource {
    /** A green or pin location of the hole; id is null while none is stored for that type. */
    data class GreenLocation(val id: Int?, val name: String, val type: LocationType) : GreenLocationSource

    /** A tee box of the hole: id is its location's id, teeBoxId the tee box's. */
    data class TeeBox(val id: Int, val teeBoxId: Int) : GreenLocationSource

    /** A custom spot the admin names; gpsId is null for a new spot. */
    data class Custom(val name: String, val gpsId: Int?) : GreenLocationSource
}

/** Hands the chosen location from the greens list to the map screen (both read the one instance). */
@Singleton
class GreenLocationDataHolder @Inject constructor() {
    /**
     * Never cleared here: the map screen reads the last value set until the list sets another one.
     */
    private var source: GreenLocationSource? = null

    /**
     * Must run before the map screen opens; otherwise get() fails.
     */
    fun set(source: GreenLocationSource) {
        this.source = source
    }

    /** The location last set; fails if the greens list set none. */
    fun get(): GreenLocationSource = checkNotNull(source) { "No green location chosen" }
}
