/*
 * Registers a PendingIntent together with a SleepSegmentRequest through the service's
 * requestGeofenceUpdates method. A StatusCallbackAdapter passes the returned Status to the
 * caller's TaskCompletionSource. All three fields are fixed at construction and are read only in
 * accept.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import api.RemoteOperation;
import app.location2.SleepSegmentRequest;
import tasks.TaskCompletionSource;

public final class PendingIntentOperation implements RemoteOperation {
    public final FusedLocationClient2 client;
    public final PendingIntent pendingIntent;
    public final SleepSegmentRequest request;

    public PendingIntentOperation(FusedLocationClient2 client, PendingIntent pendingIntent, SleepSegmentRequest request) {
        this.client = client;
        this.pendingIntent = pendingIntent;
        this.request = request;
    }

    /**
     * remote must be a FusedLocationProviderClient whose service is an ILocationManagerService,
     * and taskSource must be a TaskCompletionSource, or the casts throw ClassCastException.
     */
    @Override
    public final void accept(final Object remote, final Object taskSource) throws RemoteException {
        ((ILocationManagerService) ((FusedLocationProviderClient) remote).getService()).requestGeofenceUpdates(this.pendingIntent, this.request, new StatusCallbackAdapter(this.client, (TaskCompletionSource) taskSource));
    }
}
