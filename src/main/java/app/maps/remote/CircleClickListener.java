/*
 * Binder callback given the CircleDelegate of a clicked circle, which CircleClickListenerStub
 * decodes from the transaction.
 */
package app.maps.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.maps.delegate.CircleDelegate;

public interface CircleClickListener extends IInterface {
  void onCircleClick(CircleDelegate circle) throws RemoteException;
}
