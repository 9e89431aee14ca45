/*
 * Binder callback with one method, onInvoke, that takes no arguments and returns nothing.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface VoidCallback extends IInterface {
  void onInvoke() throws RemoteException;
}
