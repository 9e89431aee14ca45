/*
 * Client-side MarkerDelegate: each method makes a request with newRequestParcel, writes its
 * arguments and makes one synchronous binder call under a fixed method code. Setters and actions
 * use transactVoid, so nothing is read back beyond a remote exception. Getters use
 * transactForResult, read one value and recycle the reply, except the two ObjectWrapper getters,
 * which return readWrapper's result on the reply. Booleans go out as int 1 or 0 and come back
 * through ParcelHelper.readBoolean, while parcelables and interfaces go through ParcelHelper's
 * write helpers.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.client.ObjectWrapperReader;
import app.maps.dynamic.ObjectWrapper;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerProxy extends BaseProxy implements MarkerDelegate {
    public MarkerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate");
    }

    @Override
    public final void remove() throws RemoteException {
        final Parcel request = newRequestParcel();
        // Codes are not paired per property (the title is read with 2 but set with 7), so each
        // must be checked against the remote numbering on its own.
        transactVoid(1, request);
    }

    @Override
    public final String getId() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(6, request);
        final String id = reply.readString();
        reply.recycle();
        return id;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(4, request);
        // LatLng.CREATOR is handed to ParcelHelper so the position can be rebuilt from the reply
        // under code 4.
        final LatLng position = (LatLng) ParcelHelper.readParcelable(reply, LatLng.CREATOR);
        reply.recycle();
        return position;
    }

    @Override
    public final void setPosition(LatLng position) throws RemoteException {
        final Parcel request = newRequestParcel();
        // Written with ParcelHelper.writeParcelable, the write-side counterpart of the read in
        // getPosition, under code 3.
        ParcelHelper.writeParcelable(request, position);
        transactVoid(3, request);
    }

    @Override
    public final String getTitle() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(2, request);
        final String title = reply.readString();
        reply.recycle();
        return title;
    }

    @Override
    public final void setTitle(String title) throws RemoteException {
        final Parcel request = newRequestParcel();
        // The title is the only value after the token, so the remote side reads exactly one string
        // for code 7.
        request.writeString(title);
        transactVoid(7, request);
    }

    @Override
    public final String getSnippet() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(8, request);
        final String snippet = reply.readString();
        reply.recycle();
        return snippet;
    }

    @Override
    public final void setSnippet(String snippet) throws RemoteException {
        final Parcel request = newRequestParcel();
        // Snippet text is set under code 5 but read under code 8.
        request.writeString(snippet);
        transactVoid(5, request);
    }

    @Override
    public final boolean isDraggable() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(15, request);
        final boolean isDraggable = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return isDraggable;
    }

    @Override
    public final void setDraggable(boolean draggable) throws RemoteException {
        final Parcel request = newRequestParcel();
        // touches ParcelHelper so that its class is initialized
        int marker = ParcelHelper.initMarker;
        // Example: draggable true goes out as int 1 under code 9, while isDraggable reads the
        // state back under code 15.
        request.writeInt(draggable ? 1 : 0);
        transactVoid(9, request);
    }

    @Override
    public final void showInfoWindow() throws RemoteException {
        final Parcel request = newRequestParcel();
        transactVoid(12, request);
    }

    @Override
    public final void hideInfoWindow() throws RemoteException {
        final Parcel request = newRequestParcel();
        transactVoid(11, request);
    }

    @Override
    public final boolean isInfoWindowShown() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(13, request);
        final boolean isShown = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return isShown;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(21, request);
        final boolean isVisible = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return isVisible;
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        final Parcel request = newRequestParcel();
        // touches ParcelHelper so that its class is initialized
        int marker = ParcelHelper.initMarker;
        // visible false sends 0 under code 14, while isVisible asks with code 21.
        request.writeInt(visible ? 1 : 0);
        transactVoid(14, request);
    }

    @Override
    public final boolean equalsMarker(MarkerDelegate other) throws RemoteException {
        final Parcel request = newRequestParcel();
        // The other marker is sent as a binder interface, so equality is decided remotely under
        // code 16, not by comparing proxies here.
        ParcelHelper.writeInterface(request, other);
        final Parcel reply = transactForResult(16, request);
        final boolean equals = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return equals;
    }

    @Override
    public final int getIndex() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(17, request);
        final int index = reply.readInt();
        reply.recycle();
        return index;
    }

    @Override
    public final void setInfoWindowAdapter(ObjectWrapper adapter) throws RemoteException {
        final Parcel request = newRequestParcel();
        // The adapter travels as a binder interface under code 18.
        ParcelHelper.writeInterface(request, adapter);
        transactVoid(18, request);
    }

    @Override
    public final ObjectWrapper getInfoContents() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(30, request);
        // The wrapper is decoded by ObjectWrapperReader.readWrapper directly from the reply of
        // code 30.
        return ObjectWrapperReader.readWrapper(reply);
    }

    @Override
    public final void setAlpha(float alpha) throws RemoteException {
        final Parcel request = newRequestParcel();
        // Alpha is sent as a raw float with no range check here, so any value reaches the remote
        // side; getAlpha reads it with code 23.
        request.writeFloat(alpha);
        transactVoid(22, request);
    }

    @Override
    public final float getAlpha() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(23, request);
        final float alpha = reply.readFloat();
        reply.recycle();
        return alpha;
    }

    @Override
    public final void setAnchor(float anchorU, float anchorV) throws RemoteException {
        final Parcel request = newRequestParcel();
        // u is written before v; setInfoWindowAnchor uses this same two-float layout under code 24
        // instead of 19.
        request.writeFloat(anchorU);
        request.writeFloat(anchorV);
        transactVoid(19, request);
    }

    @Override
    public final void setInfoWindowAnchor(float anchorU, float anchorV) throws RemoteException {
        final Parcel request = newRequestParcel();
        request.writeFloat(anchorU);
        request.writeFloat(anchorV);
        transactVoid(24, request);
    }

    @Override
    public final boolean isFlat() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(10, request);
        final boolean isFlat = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return isFlat;
    }

    @Override
    public final void setFlat(boolean flat) throws RemoteException {
        final Parcel request = newRequestParcel();
        // touches ParcelHelper so that its class is initialized
        int marker = ParcelHelper.initMarker;
        // flat true becomes 1 under code 20; isFlat reads the state with code 10.
        request.writeInt(flat ? 1 : 0);
        transactVoid(20, request);
    }

    @Override
    public final float getRotation() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(28, request);
        final float rotation = reply.readFloat();
        reply.recycle();
        return rotation;
    }

    @Override
    public final void setRotation(float rotation) throws RemoteException {
        final Parcel request = newRequestParcel();
        // Rotation is set under code 27 and read under code 28.
        request.writeFloat(rotation);
        transactVoid(27, request);
    }

    @Override
    public final float getZIndex() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(26, request);
        final float zIndex = reply.readFloat();
        reply.recycle();
        return zIndex;
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        final Parcel request = newRequestParcel();
        // zIndex is set under code 25 and read under code 26.
        request.writeFloat(zIndex);
        transactVoid(25, request);
    }

    @Override
    public final void setIcon(ObjectWrapper wrapper) throws RemoteException {
        final Parcel request = newRequestParcel();
        // The icon wrapper travels as a binder interface under code 33.
        ParcelHelper.writeInterface(request, wrapper);
        transactVoid(33, request);
    }

    @Override
    public final void setTag(ObjectWrapper wrapper) throws RemoteException {
        final Parcel request = newRequestParcel();
        ParcelHelper.writeInterface(request, wrapper);
        // The tag is set under code 29, and getTag reads it back under code 34.
        transactVoid(29, request);
    }

    @Override
    public final ObjectWrapper getTag() throws RemoteException {
        final Parcel request = newRequestParcel();
        final Parcel reply = transactForResult(34, request);
        return ObjectWrapperReader.readWrapper(reply);
    }
}
