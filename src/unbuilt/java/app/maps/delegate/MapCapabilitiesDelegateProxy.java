/*
 * Client-side Binder proxy for a capabilities object whose single query, isEnabled, sends
 * transaction code 1 with no arguments, decodes the reply with ParcelHelper.readBoolean and then
 * recycles it.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapCapabilitiesDelegateProxy extends BaseProxy

        implements Toggleable {

    public MapCapabilitiesDelegateProxy(IBinder iBinder) {

        super(iBinder, "com.google.android.gms.maps.model.internal.IMapCapabilitiesDelegate");

    }

    @Override

    public final boolean isEnabled() throws RemoteException {

        Parcel reply = transactForResult(1, newRequestParcel());

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

}
