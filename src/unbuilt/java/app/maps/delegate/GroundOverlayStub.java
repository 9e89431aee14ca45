/*
 * Abstract local end of the ground overlay interface, registered under its descriptor string.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public abstract class GroundOverlayStub extends BaseStub
        implements GroundOverlayDelegate {

    protected GroundOverlayStub() {
        super("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }

    public static GroundOverlayDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // When the binder is local under this descriptor, its own GroundOverlayDelegate is
        // returned and calls stay in-process; otherwise they go through a GroundOverlayProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
        if (queryLocalInterface instanceof GroundOverlayDelegate) {
            return (GroundOverlayDelegate) queryLocalInterface;
        }
        return new GroundOverlayProxy(iBinder);
    }
}
