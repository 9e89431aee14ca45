/*
 * Local side of the feature layer interface, registered with BaseStub under the same descriptor
 * the proxy uses.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.IInterface;

public final class FeatureLayerStub extends BaseStub
        implements FeatureLayerDelegate {

    protected FeatureLayerStub() {
        super("com.google.android.gms.maps.model.internal.IFeatureLayerDelegate");
    }

    public static FeatureLayerDelegate asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // A binder owned by this process hands back its local object here, and any other binder is
        // wrapped in a FeatureLayerProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IFeatureLayerDelegate");
        if (queryLocalInterface instanceof FeatureLayerDelegate) {
            return (FeatureLayerDelegate) queryLocalInterface;
        }
        return new FeatureLayerProxy(iBinder);
    }
}
