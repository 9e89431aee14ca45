/*
 * Callback that completes its task with the R0() value of a delivered LocationResult. It then
 * calls requestCurrentLocation on the client with a g_2 built from itself under the label
 * GetCurrentLocation and a fresh task.
 */
package location.internal;

import android.os.RemoteException;

import app.location2.LocationCallback2;
import com.google.android.gms.common.api.internal.g_2;
import com.google.android.gms.location.LocationResult;
import tasks.TaskCompletionSource;

public final class LocationResultCallback extends LocationCallback2 {

    public final LocationAvailabilityClient client;
    public final TaskCompletionSource listener;

    public LocationResultCallback(LocationAvailabilityClient locationAvailabilityClient, TaskCompletionSource listener) {
        this.client = locationAvailabilityClient;
        this.listener = listener;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // The task is completed before the follow-up call, so a RemoteException there, which is
        // ignored, leaves the result in place.
        this.listener.setResult(locationResult.R0());
        try {
            this.client.requestCurrentLocation(g_2.c(this, "GetCurrentLocation"), false, new TaskCompletionSource());
        } catch (RemoteException e) {
        }
    }
}
