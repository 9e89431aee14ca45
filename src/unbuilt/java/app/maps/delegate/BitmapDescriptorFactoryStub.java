/*
 * Local end of the bitmap descriptor factory, where asInterface chooses between an in-process
 * object and a BitmapDescriptorFactoryProxy for a given binder.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base for local implementations of the bitmap descriptor factory. It passes its interface
 * descriptor to BaseStub.
 */
public abstract class BitmapDescriptorFactoryStub extends BaseStub
        implements BitmapDescriptorFactoryDelegate {

    protected BitmapDescriptorFactoryStub() {
        super("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    public static BitmapDescriptorFactoryDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // When the binder lives in this process, queryLocalInterface returns the object registered
        // under this descriptor and calls skip parceling; otherwise a proxy sends each call
        // across.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        if (queryLocalInterface instanceof BitmapDescriptorFactoryDelegate) {
            return (BitmapDescriptorFactoryDelegate) queryLocalInterface;
        }
        return new BitmapDescriptorFactoryProxy(iBinder);
    }
}
