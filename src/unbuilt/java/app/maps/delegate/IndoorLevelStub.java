/*
 * Base for local indoor-level binder objects, plus an asInterface factory. asInterface returns
 * null for a null binder. It returns the local object when one is attached under the same
 * descriptor, and otherwise wraps the binder in an IndoorLevelProxy.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class IndoorLevelStub extends BaseStub implements IndoorLevelDelegate {

    public static IndoorLevelDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        final IInterface queryLocal = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
        if (queryLocal instanceof IndoorLevelDelegate) {
            return (IndoorLevelDelegate) queryLocal;
        }
        return new IndoorLevelProxy(binder);
    }

    protected IndoorLevelStub() {
        // Passes the descriptor that asInterface looks up to the superclass.
        super("com.google.android.gms.maps.model.internal.IIndoorLevelDelegate");
    }
}
