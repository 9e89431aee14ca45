/*
 * Binder interface exposing only whether something is enabled.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface Toggleable extends IInterface {
    boolean isEnabled() throws RemoteException;
}
