/*
 * Receiving side of the camera idle callback: the constructor passes a descriptor string to
 * BaseStub, and dispatchTransaction maps transaction code 1 onto onCameraIdle, which subclasses
 * implement.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;

public abstract class CameraIdleListenerStub extends BaseStub implements CameraIdleListener {

    public CameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                onCameraIdle();
                // Reached only if onCameraIdle returns normally; a thrown exception skips this
                // write.
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
