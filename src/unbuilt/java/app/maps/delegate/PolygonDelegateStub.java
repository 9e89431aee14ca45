/*
 * Converts an IBinder into a PolygonDelegate. A null binder gives null. A same-process object that
 * queryLocalInterface returns as a PolygonDelegate is used as is, without marshalling. Any other
 * binder gets a PolygonDelegateProxy. Concrete polygon implementations extend this stub.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class PolygonDelegateStub extends BaseStub

        implements PolygonDelegate {

    public static PolygonDelegate asInterface(IBinder iBinder) {

        if (iBinder == null) {

            return null;

        }

        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IPolygonDelegate");

        if (queryLocalInterface instanceof PolygonDelegate) {

            return (PolygonDelegate) queryLocalInterface;

        }

        return new PolygonDelegateProxy(iBinder);

    }

    protected PolygonDelegateStub() {

        // Passes the descriptor that asInterface looks up to the superclass.
        super("com.google.android.gms.maps.model.internal.IPolygonDelegate");

    }

}
