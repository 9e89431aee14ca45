/*
 * Binder interface for a map marker covering removal, identity, position, text, dragging, info
 * window, visibility, opacity, anchors, flatness, rotation, z-order, icon and tag, with every call
 * able to throw RemoteException. Icon, tag, info window adapter and info contents travel as
 * ObjectWrapper values. MarkerProxy writes these with ParcelHelper.writeInterface and reads them
 * back with ObjectWrapperReader.readWrapper.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import app.maps.dynamic.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

public interface MarkerDelegate extends IInterface {
    void remove() throws RemoteException;

    String getId() throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    String getTitle() throws RemoteException;

    void setTitle(@NonNull String title) throws RemoteException;

    String getSnippet() throws RemoteException;

    void setSnippet(@NonNull String snippet) throws RemoteException;

    boolean isDraggable() throws RemoteException;

    void setDraggable(boolean draggable) throws RemoteException;

    void showInfoWindow() throws RemoteException;

    void hideInfoWindow() throws RemoteException;

    boolean isInfoWindowShown() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    /**
     * MarkerProxy sends other as a binder interface, so the comparison is decided by the
     * implementing side.
     */
    boolean equalsMarker(MarkerDelegate other) throws RemoteException;

    int getIndex() throws RemoteException;

    void setInfoWindowAdapter(@NonNull ObjectWrapper adapter) throws RemoteException;

    ObjectWrapper getInfoContents() throws RemoteException;

    void setAlpha(float alpha) throws RemoteException;

    float getAlpha() throws RemoteException;

    /**
     * MarkerProxy writes u before v, so an implementation reading the request must take them in
     * that order; setInfoWindowAnchor uses the same layout.
     */
    void setAnchor(float u, float v) throws RemoteException;

    void setInfoWindowAnchor(float u, float v) throws RemoteException;

    boolean isFlat() throws RemoteException;

    void setFlat(boolean flat) throws RemoteException;

    float getRotation() throws RemoteException;

    void setRotation(float rotation) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void setIcon(ObjectWrapper icon) throws RemoteException;

    void setTag(ObjectWrapper tag) throws RemoteException;

    ObjectWrapper getTag() throws RemoteException;
}
