/*
 * Receiving-side base for a mute callback: subclasses supply muteThisAd, incoming transactions
 * reach it through Ec, and asInterface turns a binder into a usable listener.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bq_2;

public abstract class MuteThisAdListenerStub extends bq_2 implements MuteThisAdListener {
    public MuteThisAdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    /**
     * Returns null for a null binder, the local object when the binder lives in this process, and
     * otherwise a new MuteThisAdListenerProxy.
     */
    public static MuteThisAdListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
        if (queryLocalInterface instanceof MuteThisAdListener) {
            return (MuteThisAdListener) queryLocalInterface;
        }
        return new MuteThisAdListenerProxy(iBinder);
    }

    @Override // com.google.android.gms.internal.ads.bq_2
    public final boolean Ec(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only code 1 is handled; any other code returns false, so it is not reported as consumed.
        if (code != 1) {
            return false;
        }
        muteThisAd();
        // Reached only if muteThisAd returns normally, marking the reply as a success.
        reply.writeNoException();
        return true;
    }
}
