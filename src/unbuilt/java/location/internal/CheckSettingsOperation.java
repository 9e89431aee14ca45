/*
 * Sends the stored location-settings request to the remote location service when the operation
 * runs, along with a SettingsResultCallback built around the caller's TaskCompletionSource. The
 * request is checked for null only inside accept, not when the operation is constructed.
 */
package location.internal;

import android.os.RemoteException;

import api.RemoteOperation;
import app.location2.LocationSettingsRequest;
import common.Preconditions;
import tasks.TaskCompletionSource;

public final class CheckSettingsOperation implements RemoteOperation
{
    public final LocationSettingsRequest settingsRequest;

    public CheckSettingsOperation(LocationSettingsRequest settingsRequest) {
        this.settingsRequest = settingsRequest;
    }

    /**
     * remote must be a LocationAvailabilityClient whose service is an ILocationManagerService, and
     * taskSource must be a TaskCompletionSource, or the casts throw ClassCastException.
     */
    @Override
    public final void accept(final Object remote, final Object taskSource) throws RemoteException {
        final LocationSettingsRequest settingsRequest = this.settingsRequest;
        Preconditions.checkArgument(settingsRequest != null, "locationSettingsRequest can't be null");
        ((ILocationManagerService) ((LocationAvailabilityClient)remote).getService()).requestLocationSettings(settingsRequest, new SettingsResultCallback((TaskCompletionSource)taskSource), null);
    }
}
