/*
 * Callback for a finished snapshot with two entry points, one taking a Bitmap and the other an
 * ObjectWrapper. SnapshotReadyCallbackStub maps transaction codes 1 and 2 to them.
 */
package app.maps.remote;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;

public interface SnapshotReadyCallback extends IInterface {
  void onSnapshotBitmap(Bitmap bitmap) throws RemoteException;

  void onSnapshotReady(  ObjectWrapper bitmap) throws RemoteException;
}
