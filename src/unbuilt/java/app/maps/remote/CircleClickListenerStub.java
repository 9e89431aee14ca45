/*
 * Decodes transaction code 1 into onCircleClick. The request holds one strong binder, which
 * CircleStub.asInterface turns into a CircleDelegate for the subclass.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.CircleDelegate;
import app.maps.delegate.CircleStub;
import app.maps.delegate.ParcelHelper;

public abstract class CircleClickListenerStub extends BaseStub implements CircleClickListener {
  public CircleClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnCircleClickListener");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != 1) {
      return false;
    }
    CircleDelegate circle = CircleStub.asInterface(data.readStrongBinder());
    // This comes after the binder has been consumed and before the callback, so the request is
    // handled before subclass code runs.
    ParcelHelper.ensureFullyRead(data);
    onCircleClick(circle);
    reply.writeNoException();
    return true;
  }
}
