/*
 * Binder interface for one indoor level: its names and index, making it active and comparing it
 * with another level, every call able to fail with RemoteException.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface IndoorLevelDelegate extends IInterface {
    String getName() throws RemoteException;

    String getShortName() throws RemoteException;

    int getIndex() throws RemoteException;

    void activate() throws RemoteException;

    boolean isSameLevel(IndoorLevelDelegate otherLevel) throws RemoteException;
}
