/*
 * Turns transaction code 1 into a call to onMyLocationButtonClick and writes its boolean result
 * into the reply. Other codes return false and leave the reply untouched.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;

public abstract class MyLocationButtonClickListenerStub extends BaseStub
    implements MyLocationButtonClickListener {
  public MyLocationButtonClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != 1) {
      return false;
    }
    boolean onMyLocationButtonClickReturnValue = onMyLocationButtonClick();
    // The no-exception header must come before the result, so the caller can check for a remote
    // exception before reading the int.
    reply.writeNoException();
    // true is sent as 1 and false as 0.
    reply.writeInt(onMyLocationButtonClickReturnValue ? 1 : 0);
    return true;
  }
}
