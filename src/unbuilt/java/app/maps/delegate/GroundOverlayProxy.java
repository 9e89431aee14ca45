/*
 * Forwards ground overlay operations across a Binder to a remote overlay object. Each method fills
 * a fresh request parcel from newRequestParcel in a fixed order and sends it under a fixed
 * transaction code. Setters use transactVoid; reads use transactForResult and recycle the reply
 * after one read. Most setters sit one code below their getter: position 3/4, bounds 9/10, bearing
 * 11/12, z-index 13/14, visibility 15/16, transparency 17/18, clickable 22/23 and wrapper 24/25.
 * Size is set on 5 and 6 and read on 7 and 8. Codes 1, 2 and 13 to 16 carry the same operations as
 * in CircleProxy.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import ipc.ObjectWrapperReader;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Client-side proxy for a ground overlay. Transaction codes are fixed per method.
 */
public final class GroundOverlayProxy extends BaseProxy
        implements GroundOverlayDelegate {

    /**
     * No transaction is sent here. The descriptor matches the one GroundOverlayStub.asInterface
     * queries, so local and proxied overlays share one interface token.
     */
    public GroundOverlayProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        // Transaction code 23.
        Parcel transactForResult = transactForResult(23, newRequestParcel());
        boolean f = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return f;
    }

    /**
     * The bounds are written as a Parcelable; getBounds on code 10 reads them with
     * LatLngBounds.CREATOR, so the layouts must agree.
     */
    @Override
    public final void setBounds(LatLngBounds latLngBounds) throws RemoteException {
        Parcel transact = newRequestParcel();
        ParcelHelper.writeParcelable(transact, latLngBounds);
        transactVoid(9, transact);
    }

    /**
     * Two floats go out in order: f first, then width. Parcel values are positional, so the remote
     * side takes them in that order, and swapping the writes would swap the values it receives.
     * Height is not sent by any other setter in this class.
     */
    @Override
    public final void setDimensions(float f, float width) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeFloat(f);
        transact.writeFloat(width);
        transactVoid(6, transact);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        // Transaction code 16.
        Parcel transactForResult = transactForResult(16, newRequestParcel());
        boolean f = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return f;
    }

    /**
     * The float is sent unchanged; getTransparency reads it back on code 18.
     */
    @Override
    public final void setTransparency(float f) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeFloat(f);
        transactVoid(17, transact);
    }

    /**
     * Sends only the width on code 5. setDimensions on code 6 sends two floats, and getWidth and
     * getHeight read them separately on 7 and 8.
     */
    @Override
    public final void setWidth(float f) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeFloat(f);
        transactVoid(5, transact);
    }

    /**
     * Code 19. The other overlay is written as a binder interface, and the reply holds only the
     * boolean result of the remote comparison.
     */
    @Override
    public final boolean isEqualTo(GroundOverlayDelegate groundOverlayDelegate) throws RemoteException {
        Parcel transact = newRequestParcel();
        ParcelHelper.writeInterface(transact, groundOverlayDelegate);
        Parcel transactForResult = transactForResult(19, transact);
        boolean f = ParcelHelper.readBoolean(transactForResult);
        transactForResult.recycle();
        return f;
    }

    @Override
    public final float getBearing() throws RemoteException {
        // Transaction code 12.
        Parcel transactForResult = transactForResult(12, newRequestParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final float getTransparency() throws RemoteException {
        // Transaction code 18.
        Parcel transactForResult = transactForResult(18, newRequestParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    /**
     * In this class the height is set only through the second float of setDimensions.
     */
    @Override
    public final float getHeight() throws RemoteException {
        // Transaction code 8.
        Parcel transactForResult = transactForResult(8, newRequestParcel());
        float readFloat = transactForResult.readFloat();
        transactForResult.recycle();
        return readFloat;
    }

    @Override
    public final float getWidth() throws RemoteException {
        // Transaction code 7.
        Parcel transactForResult = transactForResult(7, newRequestParcel());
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

    /**
     * Code 3. The LatLng is written as a Parcelable, and getPosition reads it back on code 4 with
     * LatLng.CREATOR.
     */
    @Override
    public final void setPosition(LatLng latLng) throws RemoteException {
        Parcel transact = newRequestParcel();
        ParcelHelper.writeParcelable(transact, latLng);
        transactVoid(3, transact);
    }

    /**
     * This class has no priority setter; priority can only be read.
     */
    @Override
    public final int getPriority() throws RemoteException {
        // Transaction code 20.
        Parcel transactForResult = transactForResult(20, newRequestParcel());
        int readInt = transactForResult.readInt();
        transactForResult.recycle();
        return readInt;
    }

    /**
     * The reply parcel goes straight to ObjectWrapperReader.read instead of being read and
     * recycled here, as the other getters do.
     */
    @Override
    public final ObjectWrapper getObjectWrapper() throws RemoteException {
        // Transaction code 25. setObjectWrapper uses 24.
        return ObjectWrapperReader.read(transactForResult(25, newRequestParcel()));
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        // Transaction code 4.
        Parcel transactForResult = transactForResult(4, newRequestParcel());
        LatLng latLng = (LatLng) ParcelHelper.readParcelable(transactForResult, LatLng.CREATOR);
        transactForResult.recycle();
        return latLng;
    }

    @Override
    public final LatLngBounds getBounds() throws RemoteException {
        // Transaction code 10. The reply is read with the LatLngBounds creator.
        Parcel transactForResult = transactForResult(10, newRequestParcel());
        LatLngBounds latLngBounds = (LatLngBounds) ParcelHelper.readParcelable(transactForResult, LatLngBounds.CREATOR);
        transactForResult.recycle();
        return latLngBounds;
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

    @Override
    public final void remove() throws RemoteException {
        // Transaction code 1. No arguments are sent.
        transactVoid(1, newRequestParcel());
    }

    /**
     * readString returns null if the remote side wrote a null string, so a null id can reach the
     * caller.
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
    public final void setClickable(boolean clickable) throws RemoteException {
        // Transaction code 22. The boolean is sent as 1 or 0.
        Parcel transact = newRequestParcel();
        // value is not used
        int initMarker = ParcelHelper.initMarker;
        transact.writeInt(clickable ? 1 : 0);
        transactVoid(22, transact);
    }

    /**
     * getBearing reads this value back on code 12.
     */
    @Override
    public final void setBearing(float f) throws RemoteException {
        // Transaction code 11.
        Parcel transact = newRequestParcel();
        transact.writeFloat(f);
        transactVoid(11, transact);
    }

    @Override
    public final void setZIndex(float f) throws RemoteException {
        // Transaction code 13.
        Parcel transact = newRequestParcel();
        transact.writeFloat(f);
        transactVoid(13, transact);
    }

    /**
     * This class has no getter for the image, so the image can only be set, on code 21.
     */
    @Override
    public final void setImage(ObjectWrapper objectWrapper) throws RemoteException {
        // Transaction code 21. The image travels as a binder.
        Parcel transact = newRequestParcel();
        ParcelHelper.writeInterface(transact, objectWrapper);
        transactVoid(21, transact);
    }

    @Override
    public final void setObjectWrapper(ObjectWrapper objectWrapper) throws RemoteException {
        // Transaction code 24.
        Parcel transact = newRequestParcel();
        ParcelHelper.writeInterface(transact, objectWrapper);
        transactVoid(24, transact);
    }
}
