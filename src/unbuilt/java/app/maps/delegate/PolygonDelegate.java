/*
 * Declares the polygon operations a caller uses without knowing whether the object is local or
 * reached over Binder, and every method may throw RemoteException. Getters and setters cover fill
 * and stroke styling, points and holes, flags, z-index and an attached wrapped tag, while remove
 * and getId act on the polygon as a whole.
 */
package app.maps.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

import app.annotation.NonNull;
import com.google.android.gms.dynamic.ObjectWrapper;

public interface PolygonDelegate extends IInterface {

    void setFillColor(int i) throws RemoteException;

    void setGeodesic(boolean z) throws RemoteException;

    /**
     * The proxy answers this by sending the other delegate to the remote side instead of comparing
     * references.
     */
    boolean equalsRemote(@NonNull PolygonDelegate movieDelegate) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setStrokeColor(int i) throws RemoteException;

    void setHoles(@NonNull List list) throws RemoteException;

    void setStrokeJointType(int i) throws RemoteException;

    boolean isClickable() throws RemoteException;

    float getZIndex() throws RemoteException;

    int getFillColor() throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    int getStrokeColor() throws RemoteException;

    int getStrokeJointType() throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    int getStrokeCapType() throws RemoteException;

    /**
     * The proxy writes these with writeTypedList, so each element must be Parcelable.
     */
    void setPoints(List list) throws RemoteException;

    ObjectWrapper getWrappedTag() throws RemoteException;

    void setVisible(boolean z) throws RemoteException;

    String getId() throws RemoteException;

    List getHoles() throws RemoteException;

    List getStrokePattern() throws RemoteException;

    List getPoints() throws RemoteException;

    void setClickable(boolean z) throws RemoteException;

    void remove() throws RemoteException;

    void setStrokePattern(List list) throws RemoteException;

    void setStrokeWidth(float f) throws RemoteException;

    void setZIndex(float f) throws RemoteException;

    void setWrappedTag(ObjectWrapper wrapper) throws RemoteException;

}
