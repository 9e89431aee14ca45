/*
 * Caller-side wrapper around a binder for the feature layer interface, which passes the binder and
 * the descriptor string to BaseProxy.
 */
package app.maps.delegate;

import android.os.IBinder;

public final class FeatureLayerProxy extends BaseProxy
        implements FeatureLayerDelegate {

    public FeatureLayerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IFeatureLayerDelegate");
    }
}
