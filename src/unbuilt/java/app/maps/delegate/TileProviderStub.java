/*
 * Receiving side of the tile provider. asInterface picks an in-process delegate or a
 * TileProviderProxy, and dispatchTransaction decodes incoming code 1 calls and runs the subclass's
 * getTile.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.model.PatternSpec;

public abstract class TileProviderStub extends BaseStub
        implements TileProviderDelegate {

    public TileProviderStub() {
        super("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
    }

    public static TileProviderDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
        if (queryLocalInterface instanceof TileProviderDelegate) {
            return (TileProviderDelegate) queryLocalInterface;
        }
        return new TileProviderProxy(iBinder);
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        if (code == 1) {
            // The three ints are read in the order the proxy writes them: x, then y, then zoom.
            int readInt = in.readInt();
            int readInt2 = in.readInt();
            int readInt3 = in.readInt();
            ParcelHelper.enforceNoDataAvail(in);
            PatternSpec tile = this.getTile(readInt, readInt2, readInt3);
            // The reply holds the no-exception header, then a 0 or 1 presence flag, then the tile
            // if there is one; a null tile sends only the 0.
            out.writeNoException();
            if (tile == null) {
                out.writeInt(0);
            } else {
                out.writeInt(1);
                // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the tile as a
                // return value.
                tile.writeToParcel(out, 1);
            }
            return true;
        }
        // Any other code returns false and is left unhandled here.
        return false;
    }
}
