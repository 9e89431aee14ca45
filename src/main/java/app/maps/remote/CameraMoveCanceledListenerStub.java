/*
 * Receiving side of the camera move canceled callback: a descriptor string goes to BaseStub, and
 * transaction code 1 runs onInvoke from VoidCallback, which subclasses implement.
 */
package app.maps.remote;

import android.os.Parcel;
import android.os.RemoteException;

import app.maps.delegate.BaseStub;

public abstract class CameraMoveCanceledListenerStub extends BaseStub implements VoidCallback {

    public CameraMoveCanceledListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveCanceledListener");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case 1:
                onInvoke();
                reply.writeNoException();
                return true;
            // Any other code returns false without touching data or reply.
            default:
                return false;
        }
    }
}
