/*
 * Binder interface that builds bitmap descriptors from a default marker, a hue, an asset name, a
 * bitmap, a file, a path, a resource id or a PinConfig. Each method returns its result as an
 * ObjectWrapper and may throw RemoteException.
 */
package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import app.model.PinConfig;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface BitmapDescriptorFactoryDelegate extends IInterface {
    ObjectWrapper defaultMarker() throws RemoteException;

    ObjectWrapper defaultMarkerWithHue(float hue) throws RemoteException;

    ObjectWrapper fromAsset(String asset) throws RemoteException;

    ObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException;

    ObjectWrapper fromFile(String path) throws RemoteException;

    ObjectWrapper fromObjectWrapper(PinConfig pinConfig) throws RemoteException;

    ObjectWrapper fromPath(String str) throws RemoteException;

    ObjectWrapper fromResourceId(int resourceId) throws RemoteException;
}
