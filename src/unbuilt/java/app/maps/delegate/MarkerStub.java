/*
 * Base for local marker binder objects, plus an asInterface factory. asInterface returns null for
 * a null binder, the attached local MarkerDelegate when present, and otherwise a MarkerProxy over
 * the binder.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class MarkerStub extends BaseStub implements MarkerDelegate {

    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocal = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        if (queryLocal instanceof MarkerDelegate) {
            return (MarkerDelegate) queryLocal;
        }
        return new MarkerProxy(binder);
    }

    protected MarkerStub() {
        super("com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

}
