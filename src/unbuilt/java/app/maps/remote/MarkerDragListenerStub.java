/*
 * Routes three transaction codes to the drag callbacks: 1 to onMarkerDragStart, 2 to onMarkerDrag
 * and 3 to onMarkerDragEnd. Each case decodes the same payload, a single marker binder, and all
 * three share the reply step after the switch.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.MarkerDelegate;
import app.maps.delegate.MarkerStub;
import app.maps.delegate.ParcelHelper;

public abstract class MarkerDragListenerStub extends BaseStub implements MarkerDragListener {
  public MarkerDragListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case 1: {
        MarkerDelegate marker = MarkerStub.asInterface(data.readStrongBinder());
        ParcelHelper.ensureFullyRead(data);
        onMarkerDragStart(marker);
        break;
      }
      case 2: {
        MarkerDelegate marker = MarkerStub.asInterface(data.readStrongBinder());
        ParcelHelper.ensureFullyRead(data);
        onMarkerDrag(marker);
        break;
      }
      case 3: {
        MarkerDelegate marker = MarkerStub.asInterface(data.readStrongBinder());
        ParcelHelper.ensureFullyRead(data);
        onMarkerDragEnd(marker);
        break;
      }
      // Unknown codes return here, before the shared reply step, so nothing is written to the
      // reply.
      default:
        return false;
    }
    reply.writeNoException();
    return true;
  }
}
