/*
 * Implements PolylineDelegate over Binder. Setters write one argument into a fresh request parcel
 * and call transactVoid with a method code. Most getters call transactForResult, read one value
 * and recycle the reply. Caps go through ParcelHelper.writeParcelable and readParcelable with
 * Cap.CREATOR. Points, patterns and spans use typed lists rebuilt with LatLng, PatternItem and
 * StyledSpec creators. These codes differ from PolygonDelegateProxy's for the same property, so
 * they must not be copied between the two.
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
import app.model.Cap;
import app.model.PatternItem;
import app.model.StyledSpec;

public final class PolylineDelegateProxy extends BaseProxy

        implements PolylineDelegate {

    public PolylineDelegateProxy(IBinder iBinder) {

        super(iBinder, "com.google.android.gms.maps.model.internal.IPolylineDelegate");

    }

    /**
     * The wrapper goes out as a Binder interface under code 27, and getWrappedTag asks for it with
     * code 28.
     */
    @Override

    public final void setWrappedTag(ObjectWrapper wrapper) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        ParcelHelper.writeInterface(newRequestParcel, wrapper);

        transactVoid(27, newRequestParcel);

    }

    /**
     * ParcelHelper.writeParcelable serializes the cap for code 21, and getStartCap decodes it with
     * Cap.CREATOR under code 22.
     */
    @Override

    public final void setStartCap(Cap cap) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        ParcelHelper.writeParcelable(newRequestParcel, cap);

        transactVoid(21, newRequestParcel);

    }

    /**
     * The code-14 reply is decoded by ParcelHelper.readBoolean, where the polygon proxy uses 18
     * for the same question.
     */
    @Override

    public final boolean isGeodesic() throws RemoteException {

        Parcel reply = transactForResult(14, newRequestParcel());

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * Code 12, read as a boolean before the reply is recycled.
     */
    @Override

    public final boolean isVisible() throws RemoteException {

        Parcel reply = transactForResult(12, newRequestParcel());

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * Z-index goes as a float under code 9, and getZIndex reads code 10.
     */
    @Override

    public final void setZIndex(float f) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeFloat(f);

        transactVoid(9, newRequestParcel);

    }

    /**
     * The flag goes as 1 or 0 with writeInt under code 13.
     */
    @Override

    public final void setGeodesic(boolean z) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(z ? 1 : 0);

        transactVoid(13, newRequestParcel);

    }

    /**
     * Each PatternItem goes through writeTypedList under code 25, the form getPatterns reads back
     * with PatternItem.CREATOR.
     */
    @Override

    public final void setPatterns(List list) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeTypedList(list);

        transactVoid(25, newRequestParcel);

    }

    /**
     * Spans are written as a typed list under code 29, and getSpans rebuilds them from code 30.
     */
    @Override

    public final void setSpans(List list) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeTypedList(list);

        transactVoid(29, newRequestParcel);

    }

    /**
     * Color goes as one int under code 7.
     */
    @Override

    public final void setColor(int i) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(i);

        transactVoid(7, newRequestParcel);

    }

    /**
     * Points are written as a typed list under code 3, so elements must be Parcelable.
     */
    @Override

    public final void setPoints(List list) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeTypedList(list);

        transactVoid(3, newRequestParcel);

    }

    /**
     * The flag goes as 1 or 0 under code 17.
     */
    @Override

    public final void setClickable(boolean z) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(z ? 1 : 0);

        transactVoid(17, newRequestParcel);

    }

    /**
     * Any int is passed through unchanged under code 23.
     */
    @Override

    public final void setJointType(int i) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(i);

        transactVoid(23, newRequestParcel);

    }

    /**
     * The code-18 reply is decoded as a boolean.
     */
    @Override

    public final boolean isClickable() throws RemoteException {

        Parcel reply = transactForResult(18, newRequestParcel());

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * Reads one float from code 10, and the read must precede recycle, because a recycled parcel
     * returns to the pool.
     */
    @Override

    public final float getZIndex() throws RemoteException {

        Parcel reply = transactForResult(10, newRequestParcel());

        float readFloat = reply.readFloat();

        reply.recycle();

        return readFloat;

    }

    /**
     * The code-8 reply holds the color as an int.
     */
    @Override

    public final int getColor() throws RemoteException {

        Parcel reply = transactForResult(8, newRequestParcel());

        int readInt = reply.readInt();

        reply.recycle();

        return readInt;

    }

    /**
     * The code-6 reply holds the width as a float.
     */
    @Override

    public final float getWidth() throws RemoteException {

        Parcel reply = transactForResult(6, newRequestParcel());

        float readFloat = reply.readFloat();

        reply.recycle();

        return readFloat;

    }

    /**
     * The code-24 reply holds the joint type as an int.
     */
    @Override

    public final int getJointType() throws RemoteException {

        Parcel reply = transactForResult(24, newRequestParcel());

        int readInt = reply.readInt();

        reply.recycle();

        return readInt;

    }

    /**
     * Asks for the count under code 16 instead of fetching the whole list through getPoints.
     */
    @Override

    public final int getPointCount() throws RemoteException {

        Parcel reply = transactForResult(16, newRequestParcel());

        int readInt = reply.readInt();

        reply.recycle();

        return readInt;

    }

    /**
     * The code-28 reply is passed straight to ObjectWrapperReader.read, and this method does not
     * recycle it itself.
     */
    @Override

    public final ObjectWrapper getWrappedTag() throws RemoteException {

        return ObjectWrapperReader.read(transactForResult(28, newRequestParcel()));

    }

    /**
     * ParcelHelper.readParcelable builds the value with Cap.CREATOR from the code-22 reply, and
     * the cast narrows it to Cap.
     */
    @Override

    public final Cap getStartCap() throws RemoteException {

        Parcel reply = transactForResult(22, newRequestParcel());

        Cap createFromParcel = (Cap) ParcelHelper.readParcelable(reply, Cap.CREATOR);

        reply.recycle();

        return createFromParcel;

    }

    /**
     * Uses the same encoding as setStartCap, under code 19.
     */
    @Override

    public final void setEndCap(Cap cap) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        ParcelHelper.writeParcelable(newRequestParcel, cap);

        transactVoid(19, newRequestParcel);

    }

    /**
     * The code-20 reply is decoded the same way as getStartCap.
     */
    @Override

    public final Cap getEndCap() throws RemoteException {

        Parcel reply = transactForResult(20, newRequestParcel());

        Cap createFromParcel = (Cap) ParcelHelper.readParcelable(reply, Cap.CREATOR);

        reply.recycle();

        return createFromParcel;

    }

    /**
     * readString yields null if the remote side wrote a null string.
     */
    @Override

    public final String getId() throws RemoteException {

        Parcel reply = transactForResult(2, newRequestParcel());

        String readString = reply.readString();

        reply.recycle();

        return readString;

    }

    /**
     * Writes the other delegate as a Binder interface under code 15, so equality is decided
     * remotely, not by reference.
     */
    @Override

    public final boolean equalsRemote(PolylineDelegate movieDelegate) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        ParcelHelper.writeInterface(newRequestParcel, movieDelegate);

        Parcel reply = transactForResult(15, newRequestParcel);

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * The code-4 reply is rebuilt into a new ArrayList of LatLng.
     */
    @Override

    public final List getPoints() throws RemoteException {

        Parcel reply = transactForResult(4, newRequestParcel());

        ArrayList createTypedArrayList = reply.createTypedArrayList(LatLng.CREATOR);

        reply.recycle();

        return createTypedArrayList;

    }

    /**
     * The code-26 reply is rebuilt with PatternItem.CREATOR, and a list written as null comes back
     * null.
     */
    @Override

    public final List getPatterns() throws RemoteException {

        Parcel reply = transactForResult(26, newRequestParcel());

        ArrayList createTypedArrayList = reply.createTypedArrayList(PatternItem.CREATOR);

        reply.recycle();

        return createTypedArrayList;

    }

    /**
     * The code-30 reply is rebuilt with StyledSpec.CREATOR.
     */
    @Override

    public final List getSpans() throws RemoteException {

        Parcel reply = transactForResult(30, newRequestParcel());

        ArrayList createTypedArrayList = reply.createTypedArrayList(StyledSpec.CREATOR);

        reply.recycle();

        return createTypedArrayList;

    }

    /**
     * Sends code 1 with no arguments, and no reply value is read.
     */
    @Override

    public final void remove() throws RemoteException {

        transactVoid(1, newRequestParcel());

    }

    /**
     * Width goes as a float under code 5.
     */
    @Override

    public final void setWidth(float f) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeFloat(f);

        transactVoid(5, newRequestParcel);

    }

    /**
     * The flag goes as 1 or 0 under code 11.
     */
    @Override

    public final void setVisible(boolean z) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(z ? 1 : 0);

        transactVoid(11, newRequestParcel);

    }

}
