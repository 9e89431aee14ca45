/*
 * Implements PolygonDelegate by turning each call into a Binder transaction. Setters write their
 * one argument into a fresh request parcel and call transactVoid with a method code. Most getters
 * call transactForResult, read one value from the reply and recycle it before returning. Codes and
 * formats must match the remote side. For example, points go out through writeTypedList and come
 * back through createTypedArrayList with LatLng.CREATOR. Booleans travel as the ints 1 and 0.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import app.ads.client.ObjectWrapperReader;
import com.google.android.gms.dynamic.ObjectWrapper;
import app.model.PatternItem;

public final class PolygonDelegateProxy extends BaseProxy

        implements PolygonDelegate {

    public PolygonDelegateProxy(IBinder iBinder) {

        super(iBinder, "com.google.android.gms.maps.model.internal.IPolygonDelegate");

    }

    /**
     * Writes the color as a single int and sends code 11; no reply value is read.
     */
    @Override

    public final void setFillColor(int i) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(i);

        transactVoid(11, newRequestParcel);

    }

    /**
     * The flag is encoded as 1 or 0 with writeInt and sent under code 17.
     */
    @Override

    public final void setGeodesic(boolean z) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(z ? 1 : 0);

        transactVoid(17, newRequestParcel);

    }

    /**
     * Passes the other delegate as a Binder interface, so the remote side decides equality under
     * code 19; the boolean is read before the reply is recycled.
     */
    @Override

    public final boolean equalsRemote(PolygonDelegate movieDelegate) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        ParcelHelper.writeInterface(newRequestParcel, movieDelegate);

        Parcel reply = transactForResult(19, newRequestParcel);

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * Sends no arguments under code 16 and decodes the reply with ParcelHelper.readBoolean.
     */
    @Override

    public final boolean isVisible() throws RemoteException {

        Parcel reply = transactForResult(16, newRequestParcel());

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * Stroke color goes out as an int under code 9, separate from the fill color's code 11.
     */
    @Override

    public final void setStrokeColor(int i) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(i);

        transactVoid(9, newRequestParcel);

    }

    @Override

    public final void setHoles(List list) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        // Holes are written with writeList, since each hole is itself a list of points, and getHoles
        // reads them back as a nested list through ParcelHelper.readNestedList.
        newRequestParcel.writeList(list);

        // Code 5 carries the holes, while getHoles asks for them with code 6.
        transactVoid(5, newRequestParcel);

    }

    /**
     * Any int is passed through unchanged under code 23.
     */
    @Override

    public final void setStrokeJointType(int i) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(i);

        transactVoid(23, newRequestParcel);

    }

    /**
     * Asks with code 22 and turns the reply into a boolean through ParcelHelper.readBoolean.
     */
    @Override

    public final boolean isClickable() throws RemoteException {

        Parcel reply = transactForResult(22, newRequestParcel());

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * Reads one float from the code-14 reply, and the read must come before recycle, since a
     * recycled parcel goes back to the pool.
     */
    @Override

    public final float getZIndex() throws RemoteException {

        Parcel reply = transactForResult(14, newRequestParcel());

        float readFloat = reply.readFloat();

        reply.recycle();

        return readFloat;

    }

    /**
     * The code-12 reply holds the fill color as one int.
     */
    @Override

    public final int getFillColor() throws RemoteException {

        Parcel reply = transactForResult(12, newRequestParcel());

        int readInt = reply.readInt();

        reply.recycle();

        return readInt;

    }

    /**
     * The code-8 reply holds the stroke width as a float.
     */
    @Override

    public final float getStrokeWidth() throws RemoteException {

        Parcel reply = transactForResult(8, newRequestParcel());

        float readFloat = reply.readFloat();

        reply.recycle();

        return readFloat;

    }

    /**
     * The code-10 reply holds the stroke color as an int.
     */
    @Override

    public final int getStrokeColor() throws RemoteException {

        Parcel reply = transactForResult(10, newRequestParcel());

        int readInt = reply.readInt();

        reply.recycle();

        return readInt;

    }

    /**
     * The code-24 reply holds the joint type as an int.
     */
    @Override

    public final int getStrokeJointType() throws RemoteException {

        Parcel reply = transactForResult(24, newRequestParcel());

        int readInt = reply.readInt();

        reply.recycle();

        return readInt;

    }

    /**
     * The geodesic flag comes back under code 18 and is decoded by ParcelHelper.readBoolean.
     */
    @Override

    public final boolean isGeodesic() throws RemoteException {

        Parcel reply = transactForResult(18, newRequestParcel());

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * The cap type arrives as an int under code 20.
     */
    @Override

    public final int getStrokeCapType() throws RemoteException {

        Parcel reply = transactForResult(20, newRequestParcel());

        int readInt = reply.readInt();

        reply.recycle();

        return readInt;

    }

    /**
     * writeTypedList needs Parcelable elements, and getPoints rebuilds them with LatLng.CREATOR
     * under code 4.
     */
    @Override

    public final void setPoints(List list) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeTypedList(list);

        transactVoid(3, newRequestParcel);

    }

    /**
     * The code-28 reply goes straight to ObjectWrapperReader.read, which builds the result, and
     * this method does not recycle it itself.
     */
    @Override

    public final ObjectWrapper getWrappedTag() throws RemoteException {

        return ObjectWrapperReader.read(transactForResult(28, newRequestParcel()));

    }

    /**
     * Visibility goes as int 1 or 0 under code 15.
     */
    @Override

    public final void setVisible(boolean z) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(z ? 1 : 0);

        transactVoid(15, newRequestParcel);

    }

    /**
     * readString returns null if the remote side wrote a null string.
     */
    @Override

    public final String getId() throws RemoteException {

        Parcel reply = transactForResult(2, newRequestParcel());

        String readString = reply.readString();

        reply.recycle();

        return readString;

    }

    /**
     * ParcelHelper.readNestedList parses the code-6 reply into an ArrayList, which is returned
     * after the reply is recycled.
     */
    @Override

    public final List getHoles() throws RemoteException {

        Parcel reply = transactForResult(6, newRequestParcel());

        ArrayList holes = ParcelHelper.readNestedList(reply);

        reply.recycle();

        return holes;

    }

    /**
     * Rebuilds each PatternItem through its CREATOR from the code-26 reply, and a list written as
     * null comes back null.
     */
    @Override

    public final List getStrokePattern() throws RemoteException {

        Parcel reply = transactForResult(26, newRequestParcel());

        ArrayList createTypedArrayList = reply.createTypedArrayList(PatternItem.CREATOR);

        reply.recycle();

        return createTypedArrayList;

    }

    @Override

    public final List getPoints() throws RemoteException {

        Parcel reply = transactForResult(4, newRequestParcel());

        ArrayList createTypedArrayList = reply.createTypedArrayList(LatLng.CREATOR);

        reply.recycle();

        return createTypedArrayList;

    }

    /**
     * The clickable flag goes as int 1 or 0 under code 21.
     */
    @Override

    public final void setClickable(boolean z) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(z ? 1 : 0);

        transactVoid(21, newRequestParcel);

    }

    /**
     * Sends code 1 with no arguments and reads no reply.
     */
    @Override

    public final void remove() throws RemoteException {

        transactVoid(1, newRequestParcel());

    }

    @Override

    public final void setStrokePattern(List list) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        // The stroke pattern is written as a typed list, and getStrokePattern reads it back with
        // PatternItem.CREATOR.
        newRequestParcel.writeTypedList(list);

        // Code 25 carries the pattern, and getStrokePattern fetches it with code 26.
        transactVoid(25, newRequestParcel);

    }

    /**
     * Width travels as a float under code 7.
     */
    @Override

    public final void setStrokeWidth(float f) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeFloat(f);

        transactVoid(7, newRequestParcel);

    }

    /**
     * Z-index travels as a float under code 13, and getZIndex reads the code-14 reply.
     */
    @Override

    public final void setZIndex(float f) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeFloat(f);

        transactVoid(13, newRequestParcel);

    }

    /**
     * The wrapper is written as a Binder interface under code 27, and getWrappedTag fetches it
     * with code 28.
     */
    @Override

    public final void setWrappedTag(ObjectWrapper wrapper) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        ParcelHelper.writeInterface(newRequestParcel, wrapper);

        transactVoid(27, newRequestParcel);

    }

}
