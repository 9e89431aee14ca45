/*
 * Resolves an IBinder to a MarkerDelegate2. A null binder gives null. A same-process object found
 * by queryLocalInterface and implementing MarkerDelegate2 is returned directly. Otherwise a
 * TileOverlayDelegateProxy wraps the binder. The descriptor used here, in the constructor and in
 * the proxy is the same string.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class TileOverlayDelegateStub extends BaseStub

        implements MarkerDelegate2 {

    public static MarkerDelegate2 asInterface(IBinder iBinder) {

        if (iBinder == null) {

            return null;

        }

        IInterface queryLocalInterface =

                iBinder.queryLocalInterface(
                        "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");

        if (queryLocalInterface instanceof MarkerDelegate2) {

            return (MarkerDelegate2) queryLocalInterface;

        }

        return new TileOverlayDelegateProxy(iBinder);

    }

    protected TileOverlayDelegateStub() {

        // Passes the interface descriptor to the superclass.
        super("com.google.android.gms.maps.model.internal.ITileOverlayDelegate");

    }

}
