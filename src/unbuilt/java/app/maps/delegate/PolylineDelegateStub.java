/*
 * Converts an IBinder into a PolylineDelegate. A null binder gives null. A same-process object
 * that queryLocalInterface returns as a PolylineDelegate is used directly. Any other binder is
 * wrapped in a PolylineDelegateProxy that marshals each call. Concrete polyline implementations
 * extend this stub.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolylineDelegateStub extends BaseStub

        implements PolylineDelegate {

    public static PolylineDelegate asInterface(IBinder iBinder) {

        if (iBinder == null) {

            return null;

        }

        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolylineDelegate");

        if (queryLocalInterface instanceof PolylineDelegate) {

            return (PolylineDelegate) queryLocalInterface;

        }

        return new PolylineDelegateProxy(iBinder);

    }

    protected PolylineDelegateStub() {

        // Passes the descriptor that asInterface looks up to the superclass.
        super("com.google.android.gms.maps.model.internal.IPolylineDelegate");

    }

}
