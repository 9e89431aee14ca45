/*
 * Dispatches two snapshot transactions and returns false for any other code. Code 1 carries a
 * Bitmap parcelable for onSnapshotBitmap, and code 2 carries a binder wrapped as an ObjectWrapper
 * for onSnapshotReady.
 */
package app.maps.remote;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;

public abstract class SnapshotReadyCallbackStub extends BaseStub implements SnapshotReadyCallback {
  public SnapshotReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (code) {
      case 1:
        // Bitmap.CREATOR rebuilds the bitmap from the request parcel.
        Bitmap bitmap = (Bitmap) ParcelHelper.readParcelable(data, Bitmap.CREATOR);
        ParcelHelper.ensureFullyRead(data);
        onSnapshotBitmap(bitmap);
        reply.writeNoException();
        return true;
      case 2:
        // Unlike code 1, the payload here is a strong binder rather than a flattened Bitmap.
        ObjectWrapper object = ObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelHelper.ensureFullyRead(data);
        onSnapshotReady(object);
        reply.writeNoException();
        return true;
      default:
        return false;
    }
  }
}
