/*
 * Binder interface whose one callback delivers a Status together with a Location and may throw
 * RemoteException.
 */
package location.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface ILocationStatusListener extends IInterface {
    void onLocationStatus(Status status, Location location) throws RemoteException;
}
