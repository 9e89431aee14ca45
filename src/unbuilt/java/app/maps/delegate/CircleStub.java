/*
 * Abstract local end of the circle interface. asInterface returns null for a null binder, the
 * in-process CircleDelegate when the binder holds one under this descriptor, and a CircleProxy
 * otherwise.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CircleStub extends BaseStub
        implements CircleDelegate {

    protected CircleStub() {
        super("com.google.android.gms.maps.model.internal.ICircleDelegate");
    }

    public static CircleDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.ICircleDelegate");
        if (queryLocalInterface instanceof CircleDelegate) {
            return (CircleDelegate) queryLocalInterface;
        }
        return new CircleProxy(iBinder);
    }
}
