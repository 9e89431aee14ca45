/*
 * Base for local indoor-building binder objects, plus an asInterface factory that turns an IBinder
 * into an IndoorBuildingDelegate. asInterface returns null for a null binder. It returns the local
 * object itself when one is attached under the same descriptor, and otherwise an
 * IndoorBuildingProxy that forwards calls over the binder.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IndoorBuildingStub extends BaseStub implements IndoorBuildingDelegate {

    public static IndoorBuildingDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocal = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
        if (queryLocal instanceof IndoorBuildingDelegate) {
            return (IndoorBuildingDelegate) queryLocal;
        }
        return new IndoorBuildingProxy(binder);
    }

    protected IndoorBuildingStub() {
        // Passes the descriptor that asInterface looks up to the superclass.
        super("com.google.android.gms.maps.model.internal.IIndoorBuildingDelegate");
    }
}
