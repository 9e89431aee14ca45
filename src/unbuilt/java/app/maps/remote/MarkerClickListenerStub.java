/*
 * Decodes transaction code 1 by reading the marker's strong binder and converting it with
 * MarkerStub.asInterface. It then calls onMarkerClick and writes the boolean result after the
 * no-exception header.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.MarkerDelegate;
import app.maps.delegate.MarkerStub;
import app.maps.delegate.ParcelHelper;

public abstract class MarkerClickListenerStub extends BaseStub implements MarkerClickListener {
  public MarkerClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != 1) {
      return false;
    }
    MarkerDelegate marker = MarkerStub.asInterface(data.readStrongBinder());
    ParcelHelper.ensureFullyRead(data);
    boolean markerClickReturnValue = onMarkerClick(marker);
    reply.writeNoException();
    // true is sent as 1 and false as 0, the same boolean encoding the proxies here use for their
    // arguments.
    reply.writeInt(markerClickReturnValue ? 1 : 0);
    return true;
  }
}
