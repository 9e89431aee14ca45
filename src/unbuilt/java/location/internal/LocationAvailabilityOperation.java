/*
 * Asks a LocationAvailabilityClient for availability with a default AvailabilityRequest, passing
 * the caller's TaskCompletionSource along.
 */
package location.internal;

import android.os.RemoteException;

import api.RemoteOperation;
import app.location2.AvailabilityRequest;
import tasks.TaskCompletionSource;

public final class LocationAvailabilityOperation implements RemoteOperation
{
    /**
     * The class holds no state, so one shared instance serves every call.
     */
    public static final LocationAvailabilityOperation INSTANCE = new LocationAvailabilityOperation(0);

    public LocationAvailabilityOperation() {}

    /**
     * Each call builds a fresh request from an empty builder, so this operation cannot set any
     * per-call options.
     */
    @Override
    public final void accept(final Object remote, final Object taskSource) throws RemoteException {
        ((LocationAvailabilityClient)remote).getAvailability(new AvailabilityRequest.Builder().build(), (TaskCompletionSource)taskSource);
    }

    public LocationAvailabilityOperation(int i) {}
}
