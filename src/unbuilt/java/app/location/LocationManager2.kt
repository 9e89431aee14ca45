/*
 * Turns location callbacks into a StateFlow of LocationData. getLocationUpdates registers the
 * shared callback through requestUpdates and returns the flow. Each result's last location is
 * converted and emitted from a coroutine scope, and removeUpdates unregisters that same callback.
 */
package app.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import app.annotations.TargetAnnotation
import app.location.model.LocationData
import app.location2.LocationCallback2
import app.location2.LocationClient
import app.location2.LocationServices2
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import di.support.InjectableMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LocationManager2 @InjectableMember constructor(
    @TargetAnnotation private val context: Context,
) {

    private var subscribed: Boolean = false
    private val scope = CoroutineScope(SupervisorJob())

    /**
     * Starts at null, so collectors see null until the first location arrives.
     */
    private val locations = MutableStateFlow<LocationData?>(null)

    private val client: LocationClient by lazy {
        LocationServices2.getActivityRecognitionClient(context)
    }
    private val callback: LocationCallback2 by lazy {
        object : LocationCallback2() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Results without a last location are dropped, leaving the flow's current value
                // unchanged.
                val location = locationResult.lastLocation ?: return
                handleLocation(location)
            }
        }
    }
    /**
     * The factory object is itself the lazy initializer, so the request is built once, on first
     * use.
     */
    private val locationRequest: LocationRequest by lazy(LocationRequestFactory)

    fun getLocationUpdates(): StateFlow<LocationData?> {
        if (subscribed.not()) {
            requestUpdates()
        }

        return locations
    }

    @SuppressLint("MissingPermission")
    fun requestUpdates() {
        client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
    }

    private fun handleLocation(location: Location) {
        // emit suspends, so it runs in a launched coroutine rather than directly in the callback.
        scope.launch {
            locations.emit(LocationData(location.latitude, location.longitude, location.accuracy))
        }
    }

    fun removeUpdates() {
        client.removeLocationUpdates(callback)
    }

}
