/*
 * Decodes transaction code 1 into onStreetViewPanoramaReady, building the
 * StreetViewPanoramaDelegate from the incoming binder inline. The descriptor it queries is the one
 * StreetViewPanoramaDelegateProxy passes to its base class, so an in-process delegate is returned
 * as itself and a remote one is wrapped in that proxy.
 */
package app.maps.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;
import app.maps.delegate.ParcelHelper;

public abstract class StreetViewPanoramaReadyCallbackStub extends BaseStub
    implements StreetViewPanoramaReadyCallback {
  public StreetViewPanoramaReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    if (code != 1) {
      return false;
    }
    IBinder binder = data.readStrongBinder();
    StreetViewPanoramaDelegate streetViewPanoramaDelegate;
    // A null binder is not rejected; the callback receives a null delegate.
    if (binder == null) {
      streetViewPanoramaDelegate = null;
    } else {
      // Use the local delegate when in the same process, otherwise wrap the binder in a proxy.
      IInterface localInterface =
          binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
      streetViewPanoramaDelegate =
          localInterface instanceof StreetViewPanoramaDelegate
              ? (StreetViewPanoramaDelegate) localInterface
              : new StreetViewPanoramaDelegateProxy(binder);
    }
    ParcelHelper.ensureFullyRead(data);
    onStreetViewPanoramaReady(streetViewPanoramaDelegate);
    reply.writeNoException();
    return true;
  }
}
