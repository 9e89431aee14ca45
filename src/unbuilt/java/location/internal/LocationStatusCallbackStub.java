/*
 * Receiving-side binder stub that turns incoming transactions into onLocationStatus calls, which a
 * subclass implements.
 */
package location.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends LocationServiceStub implements ILocationStatusListener {

    public LocationStatusCallbackStub() {
        // Registers under the ILocationStatusCallback descriptor, which the sending side must use.
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        // Only code 1 is handled: Status and then Location are read in that order, the read is
        // finished, and the callback runs; any other code returns false.
        if (code == 1) {
            Status status = (Status) ParcelUtil.readParcelable(parcel, Status.CREATOR);
            Location location = (Location) ParcelUtil.readParcelable(parcel, Location.CREATOR);
            ParcelUtil.finishRead(parcel);
            onLocationStatus(status, location);
            return true;
        }
        return false;
    }
}
