/*
 * Forwards circle operations across a Binder to a remote circle object. Each method fills a fresh
 * parcel from newRequestParcel in a fixed order and sends it under a fixed transaction code.
 * Setters use transactVoid; getters use transactForResult, then read the reply once and recycle
 * it. Most setters sit on an odd code with their getter on the next even one: center 3/4, radius
 * 5/6, stroke width 7/8, stroke colour 9/10, fill colour 11/12, z-index 13/14, visibility 15/16,
 * clickable 19/20, holes 21/22 and wrapper 23/24. remove, getId, isEqualTo and getPriority use 1,
 * 2, 17 and 18.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import ipc.ObjectWrapperReader;
import model.Hole;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.List;

/**
 * Client-side proxy for a circle. Each getter reads one value from the reply and recycles it; each
 * setter uses transactVoid.
 */
public final class CircleProxy extends BaseProxy implements CircleDelegate {

    /**
     * Building the proxy sends no transaction. The descriptor passed to BaseProxy is the same
     * string CircleStub.asInterface queries, so a binder wrapped here and one found locally answer
     * to the same interface.
     */
    public CircleProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate");
    }

    /**
     * Pairs with setVisible on code 15. The request carries no arguments, so the code alone
     * selects the value returned.
     */
    @Override
    public final boolean isVisible() throws RemoteException {
        // Transaction code 16.
        Parcel transactForResult = transactForResult(16, newRequestParcel());
        boolean f = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return f;
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        // Transaction code 20.
        Parcel transactForResult = transactForResult(20, newRequestParcel());
        boolean f = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return f;
    }

    /**
     * The colour is written as one int; getFillColor on code 12 reads an int back, so the two must
     * keep the same width.
     */
    @Override
    public final void setFillColor(int i) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeInt(i);
        transactVoid(11, transact);
    }

    /**
     * The radius is written as a double and getRadius reads a double. Writing a float here would
     * shift what the remote side reads.
     */
    @Override
    public final void setRadius(double d) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeDouble(d);
        transactVoid(5, transact);
    }

    /**
     * The LatLng goes through ParcelHelper.writeParcelable, and getCenter on code 4 reads it back
     * with LatLng.CREATOR, so both ends rely on the same Parcelable layout.
     */
    @Override
    public final void setCenter(LatLng latLng) throws RemoteException {
        Parcel transact = newRequestParcel();
        ParcelHelper.writeParcelable(transact, latLng);
        transactVoid(3, transact);
    }

    @Override
    public final void setStrokeColor(int i) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeInt(i);
        transactVoid(9, transact);
    }

    @Override
    public final void setStrokeWidth(float f) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeFloat(f);
        transactVoid(7, transact);
    }

    /**
     * Reads back what setStrokeWidth sends on code 7.
     */
    @Override
    public final float getStrokeWidth() throws RemoteException {
        // The value must be read before recycle, since the parcel cannot be used afterward.
        Parcel transactForResult = transactForResult(8, newRequestParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        // Transaction code 14. setZIndex uses 13.
        Parcel transactForResult = transactForResult(14, newRequestParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final double getRadius() throws RemoteException {
        // Transaction code 6. The value is read as a double to match setRadius.
        Parcel transactForResult = transactForResult(6, newRequestParcel());
        double readDouble = transactForResult.readDouble();
        transactForResult.recycle();
        return readDouble;
    }

    @Override
    public final int getFillColor() throws RemoteException {
        // Transaction code 12.
        Parcel transactForResult = transactForResult(12, newRequestParcel());
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    @Override
    public final int getStrokeColor() throws RemoteException {
        // Transaction code 10.
        Parcel transactForResult = transactForResult(10, newRequestParcel());
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    /**
     * This class has no priority setter, so priority can only be read, on code 18.
     */
    @Override
    public final int getPriority() throws RemoteException {
        // Transaction code 18.
        Parcel transactForResult = transactForResult(18, newRequestParcel());
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    /**
     * writeTypedList writes the size followed by each element, and writes a null list as size -1.
     * getHoles reads these with Hole.CREATOR, so the elements must be Parcelable in the Hole
     * layout.
     */
    @Override
    public final void setHoles(List list) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeTypedList(list);
        transactVoid(21, transact);
    }

    /**
     * Unlike the other getters, the reply is not read and recycled here. It goes straight to
     * ObjectWrapperReader.read.
     */
    @Override
    public final ObjectWrapper getObjectWrapper() throws RemoteException {
        // Transaction code 24. setObjectWrapper uses 23.
        return ObjectWrapperReader.read(transactForResult(24, newRequestParcel()));
    }

    @Override
    public final LatLng getCenter() throws RemoteException {
        // Transaction code 4.
        Parcel transactForResult = transactForResult(4, newRequestParcel());
        LatLng latLng = (LatLng) ParcelHelper.readParcelable(transactForResult, LatLng.CREATOR);
        transactForResult.recycle();
        return latLng;
    }

    /**
     * readString returns null if the remote side wrote a null string, so callers may get a null
     * id.
     */
    @Override
    public final String getId() throws RemoteException {
        // Transaction code 2.
        Parcel transactForResult = transactForResult(2, newRequestParcel());
        String readString = transactForResult.readString();
        transactForResult.recycle();
        return readString;
    }

    @Override
    public final void remove() throws RemoteException {
        // Transaction code 1. No arguments are sent.
        transactVoid(1, newRequestParcel());
    }

    /**
     * createTypedArrayList returns null when the reply holds size -1, so an empty list and a null
     * list come back differently.
     */
    @Override
    public final List getHoles() throws RemoteException {
        // Transaction code 22. The holes are read back with Hole.CREATOR.
        Parcel transactForResult = transactForResult(22, newRequestParcel());
        List<Hole> createTypedArrayList = transactForResult.createTypedArrayList(Hole.CREATOR);
        transactForResult.recycle();
        return createTypedArrayList;
    }

    /**
     * isClickable reads this flag back on code 20.
     */
    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        // Transaction code 19. The boolean is written as an int, 1 or 0.
        Parcel transact = newRequestParcel();
        // value is not used
        int initMarker = ParcelHelper.initMarker;
        transact.writeInt(clickable ? 1 : 0);
        transactVoid(19, transact);
    }

    /**
     * The comparison happens remotely, and the reply holds only the resulting boolean.
     */
    @Override
    public final boolean isEqualTo(CircleDelegate circleDelegate) throws RemoteException {
        // Transaction code 17. The other circle is written as a binder interface and may be null.
        Parcel transact = newRequestParcel();
        ParcelHelper.writeInterface(transact, circleDelegate);
        Parcel transactForResult = transactForResult(17, transact);
        boolean f = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return f;
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        // Transaction code 13.
        Parcel transact = newRequestParcel();
        transact.writeFloat(f);
        transactVoid(13, transact);
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        // Transaction code 15.
        Parcel transact = newRequestParcel();
        // value is not used
        int initMarker = ParcelHelper.initMarker;
        transact.writeInt(visible ? 1 : 0);
        transactVoid(15, transact);
    }

    /**
     * The wrapper is written as a binder interface, as in isEqualTo, not as a Parcelable;
     * getObjectWrapper reads it back on code 24.
     */
    @Override
    public final void setObjectWrapper(ObjectWrapper objectWrapper) throws RemoteException {
        // Transaction code 23.
        Parcel transact = newRequestParcel();
        ParcelHelper.writeInterface(transact, objectWrapper);
        transactVoid(23, transact);
    }
}
