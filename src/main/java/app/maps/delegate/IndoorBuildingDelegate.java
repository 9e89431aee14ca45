/*
 * Binder interface for an indoor building: its level count, default and active level indices,
 * level list, underground flag and a comparison with another building, each call able to fail with
 * RemoteException.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IndoorBuildingDelegate extends IInterface {
    int getActiveLevelIndex() throws RemoteException;

    int getDefaultLevelIndex() throws RemoteException;

    int getLevelCount() throws RemoteException;

    List getLevels() throws RemoteException;

    boolean isUnderground() throws RemoteException;

    boolean isSameBuilding(IndoorBuildingDelegate otherBuilding) throws RemoteException;
}
