/*
 * Binder interface that returns the PatternSpec for the tile at x, y and zoom, or null.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import app.model.PatternSpec;

public interface TileProviderDelegate extends IInterface {
    @Nullable
    PatternSpec getTile(int x, int y, int zoom) throws RemoteException;
}
