/*
 * Declares the polyline operations a caller uses whether the object is local or behind Binder,
 * with RemoteException possible on every call. Getters and setters cover color, width, joint type,
 * start and end caps, patterns, styled spans, points, flags, z-index and a wrapped tag. getId,
 * equalsRemote and remove act on the polyline as a whole.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.annotation.NonNull;
import com.google.android.gms.dynamic.ObjectWrapper;
import app.model.Cap;

public interface PolylineDelegate extends IInterface {

    void setWrappedTag(ObjectWrapper wrapper) throws RemoteException;

    void setStartCap(Cap cap) throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setZIndex(float f) throws RemoteException;

    void setGeodesic(boolean z) throws RemoteException;

    void setPatterns(@NonNull List list) throws RemoteException;

    /**
     * The proxy sends spans as a typed list, and getSpans rebuilds them as StyledSpec items.
     */
    void setSpans(List list) throws RemoteException;

    void setColor(int i) throws RemoteException;

    void setPoints(List list) throws RemoteException;

    void setClickable(boolean z) throws RemoteException;

    void setJointType(int i) throws RemoteException;

    boolean isClickable() throws RemoteException;

    float getZIndex() throws RemoteException;

    int getColor() throws RemoteException;

    float getWidth() throws RemoteException;

    int getJointType() throws RemoteException;

    /**
     * Gives the number of points without transferring the point list itself.
     */
    int getPointCount() throws RemoteException;

    ObjectWrapper getWrappedTag() throws RemoteException;

    Cap getStartCap() throws RemoteException;

    void setEndCap(Cap cap) throws RemoteException;

    Cap getEndCap() throws RemoteException;

    String getId() throws RemoteException;

    boolean equalsRemote(@NonNull PolylineDelegate movieDelegate) throws RemoteException;

    List getPoints() throws RemoteException;

    List getPatterns() throws RemoteException;

    List getSpans() throws RemoteException;

    void remove() throws RemoteException;

    void setWidth(float f) throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

}
