/*
 * Binder interface for one map marker: alpha, rotation, visibility and clickability can be set and
 * read, color and id can only be read, and remove or clear end it. Every method declares
 * RemoteException because the implementation may sit behind a binder.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;

public interface MarkerDelegate2 extends IInterface {
    boolean isEqualTo(@Nullable MarkerDelegate2 markerDelegate) throws RemoteException;

    void setAlpha(float f) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    float getAlpha() throws RemoteException;

    int getColor() throws RemoteException;

    float getRotation() throws RemoteException;

    String getId() throws RemoteException;

    void setClickable(boolean z) throws RemoteException;

    void setRotation(float f) throws RemoteException;

    void remove() throws RemoteException;

    void clear() throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isVisible() throws RemoteException;
}
