/*
 * Implements checkLocationSettings by wrapping this object, the client and the request in a
 * SettingsRequestOperation, passing it to client.l, and returning the PendingResult that call
 * gives back.
 */
package location.internal;

import app.location2.LocationSettingsRequest;
import app.location2.LocationSettingsResult;
import app.location2.SettingsApi;
import results.PendingResult;

public final class LocationSettingsOperation implements SettingsApi {
    public LocationSettingsOperation() {}

    @Override
    public final PendingResult<LocationSettingsResult> checkLocationSettings(final com.google.android.gms.common.api.c_2 client, final LocationSettingsRequest locationSettingsRequest) {
        return client.l(new SettingsRequestOperation(this, client, locationSettingsRequest, null));
    }

    /**
     * The int is ignored, so this constructor behaves like the no-argument one.
     */
    public LocationSettingsOperation(int i) {}
}
