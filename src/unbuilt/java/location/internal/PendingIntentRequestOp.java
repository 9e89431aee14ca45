/*
 * Pending call that requests location updates delivered to a PendingIntent. Once it runs against a
 * connected client, execute passes the stored intent, the LocationRequest and a completion task
 * tied to this call to requestLocationUpdatesWithIntent.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.a_2.b_2;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.location.LocationRequest;

public final class PendingIntentRequestOp extends StatusResultCall {

    public final PendingIntent pendingIntent;
    public final LocationRequest locationRequest;

    public PendingIntentRequestOp(LocationApiImpl locationApiImpl, c_2 googleApiClient, PendingIntent pendingIntent, LocationRequest locationRequest) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
        this.locationRequest = locationRequest;
    }

    @Override
    public final void execute(b_2 anyClient) throws RemoteException {
        // Any client that is not a LocationAvailabilityClient fails this cast with
        // ClassCastException.
        LocationAvailabilityClient client = (LocationAvailabilityClient) anyClient;
        client.requestLocationUpdatesWithIntent(this.pendingIntent, this.locationRequest, LocationApiImpl.createTaskForListener(this));
    }
}
