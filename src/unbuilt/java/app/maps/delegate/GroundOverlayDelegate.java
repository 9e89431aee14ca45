/*
 * A Binder interface for one ground overlay on a map, built on IInterface, so every call may fail
 * with RemoteException. It groups getter and setter pairs for position, bounds, size, bearing,
 * z-index, visibility, clickability, transparency and tag. Images and tags cross the boundary
 * wrapped as RemoteObject.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamic.RemoteObject;

public interface GroundOverlayDelegate extends IInterface {
    void remove() throws RemoteException;

    String getId() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    /**
     * The one-argument form sets only a width, and the two-argument form below sets width and
     * height together.
     */
    void setDimensions(float width) throws RemoteException;

    void setDimensions(float width, float height) throws RemoteException;

    float getWidth() throws RemoteException;

    float getHeight() throws RemoteException;

    /**
     * The overlay is placed from a LatLngBounds instead of a point, and getBounds reads the result
     * back.
     */
    void setPositionFromBounds(LatLngBounds bounds) throws RemoteException;

    LatLngBounds getBounds() throws RemoteException;

    void setBearing(float bearing) throws RemoteException;

    float getBearing() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setImage(RemoteObject image) throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    boolean isClickable() throws RemoteException;

    /**
     * Compares this overlay with another delegate through the remote side, since two proxies may
     * stand for the same overlay.
     */
    boolean isSameOverlay(GroundOverlayDelegate overlay) throws RemoteException;

    int getIndex() throws RemoteException;

    void setTransparency(float transparency) throws RemoteException;

    float getTransparency() throws RemoteException;

    void setTag(RemoteObject tag) throws RemoteException;

    RemoteObject getTag() throws RemoteException;

}
