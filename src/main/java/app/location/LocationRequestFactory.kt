/*
 * Builds a high-accuracy location request with a one-second (1000 ms) interval; each invoke call
 * returns a new request.
 */
package app.location

import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.Priority
import java.util.concurrent.TimeUnit

internal object LocationRequestFactory : () -> LocationRequest {

    override fun invoke(): LocationRequest {
        return LocationRequest
            .Builder(Priority.PRIORITY_HIGH_ACCURACY, TimeUnit.SECONDS.toMillis(1))
            .build()
    }

}
