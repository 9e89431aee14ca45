/*
 * Binder interface for one map circle: callers read and change its center, radius and holes, its
 * fill and stroke styling, z-index, visibility and clickability, and can remove it. Every call
 * declares RemoteException, since an implementation may live behind a binder in another process.
 * getId and isEqualTo identify the circle, and an ObjectWrapper can be attached and read back.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.Nullable;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.List;

public interface CircleDelegate extends IInterface {
    LatLng getCenter() throws RemoteException;

    double getRadius() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void remove() throws RemoteException;

    void setCenter(LatLng center) throws RemoteException;

    void setRadius(double d) throws RemoteException;

    void setStrokeColor(int strokeColor) throws RemoteException;

    void setStrokeWidth(float strokeWidth) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    boolean isClickable() throws RemoteException;

    String getId() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    float getZIndex() throws RemoteException;

    int getFillColor() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    void setFillColor(int fillColor) throws RemoteException;

    boolean isEqualTo(@Nullable CircleDelegate circleDelegate) throws RemoteException;

    int getPriority() throws RemoteException;

    /**
     * The holes list is raw and may be null, and the interface does not fix its element type.
     */
    void setHoles(@Nullable List holes) throws RemoteException;

    List getHoles() throws RemoteException;

    void setObjectWrapper(ObjectWrapper objectWrapper) throws RemoteException;

    ObjectWrapper getObjectWrapper() throws RemoteException;
}
