/*
 * Binder interface for a feature layer that adds no methods of its own beyond IInterface.
 */
package app.maps.delegate;

import android.os.IInterface;

public interface FeatureLayerDelegate extends IInterface {
}
