/*
 * Reports whether device location is enabled by asking the system LocationManager through
 * LocationManagerCompat on every read of isGpsEnabled.
 */
package app.location

import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import app.annotations.TargetAnnotation
import di.support.InjectableMember

class LocationServiceGpsChecker @InjectableMember constructor(
    @TargetAnnotation val context: Context
) : GpsEnabledSource {
    override val isGpsEnabled: Boolean
        get() = LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

}
