/*
 * Pending call that registers a listener for location updates once a client is connected. execute
 * wraps the stored f_2 in a LocationCallbackWrapper and passes it, with the LocationRequest and a
 * completion task tied to this call, to the client.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.a_2.b_2;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.f_2;
import com.google.android.gms.location.LocationRequest;

public final class LocationListenerRequestOp extends StatusResultCall {

    public final f_2 resultHolder;
    public final LocationRequest request;

    public LocationListenerRequestOp(LocationApiImpl locationApiImpl, c_2 googleApiClient, f_2 resultHolder, LocationRequest request) {
        super(googleApiClient);
        this.resultHolder = resultHolder;
        this.request = request;
    }

    @Override
    public final void execute(b_2 anyClient) throws RemoteException {
        // The client must be a LocationAvailabilityClient; any other type throws
        // ClassCastException.
        LocationAvailabilityClient client = (LocationAvailabilityClient) anyClient;
        client.requestLocationUpdatesWithListener(new LocationCallbackWrapper(resultHolder), request, LocationApiImpl.createTaskForListener(this));
    }
}
