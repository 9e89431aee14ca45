/*
 * Caller side of the tile provider: getTile sends x, y and zoom as three ints under code 1, in the
 * order TileProviderStub reads them, then reads an optional PatternSpec from the reply.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.model.PatternSpec;

public final class TileProviderProxy extends BaseProxy
        implements TileProviderDelegate {

    public TileProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    @Override
    public final PatternSpec getTile(int i, int i2, int i3) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeInt(i);
        transact.writeInt(i2);
        transact.writeInt(i3);
        Parcel transactForResult = transactForResult(1, transact);
        PatternSpec patternSpec = (PatternSpec) ParcelHelper.readParcelable(transactForResult, PatternSpec.CREATOR);
        // The reply is recycled only after the PatternSpec has been read from it.
        transactForResult.recycle();
        return patternSpec;
    }
}
