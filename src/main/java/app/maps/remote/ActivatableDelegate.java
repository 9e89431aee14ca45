/*
 * Binder-capable interface that pairs activate, which receives a LocationChangeListener, with a
 * no-argument deactivate; either may throw RemoteException.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActivatableDelegate extends IInterface {

    void activate(LocationChangeListener locationChangeListener)
            throws RemoteException;

    void deactivate() throws RemoteException;
}
