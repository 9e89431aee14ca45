/*
 * Pending call that removes listener-based location updates. execute wraps the stored f_2 in a new
 * LocationCallbackWrapper and passes it, with the LocationRequest and a task tied to this call, to
 * removeLocationUpdatesWithListener.
 */
package location.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.a_2.b_2;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.common.api.internal.f_2;
import com.google.android.gms.location.LocationRequest;

public final class RemoveListenerRequestOp extends StatusResultCall {

    public final f_2 resultHolder;
    public final LocationRequest request;

    public RemoveListenerRequestOp(LocationApiImpl locationApiImpl, c_2 googleApiClient, f_2 resultHolder, LocationRequest request) {
        super(googleApiClient);
        this.resultHolder = resultHolder;
        this.request = request;
    }

    @Override
    public final void execute(b_2 anyClient) throws RemoteException {
        // Any client that is not a LocationAvailabilityClient fails this cast with
        // ClassCastException.
        LocationAvailabilityClient client = (LocationAvailabilityClient) anyClient;
        client.removeLocationUpdatesWithListener(new LocationCallbackWrapper(resultHolder), request, LocationApiImpl.createTaskForListener(this));
    }
}
