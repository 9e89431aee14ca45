/*
 * Implements MarkerDelegate2 over Binder, using the descriptor string passed to BaseProxy. Each
 * method sends its own transaction code. Setters write one float or a 1/0 int through
 * transactVoid. Getters read one value from the transactForResult reply and recycle it.
 * showInfoWindow and hideInfoWindow send bare codes with no arguments and read nothing back.
 */
package app.maps.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TileOverlayDelegateProxy extends BaseProxy

        implements MarkerDelegate2  {

    public TileOverlayDelegateProxy(IBinder iBinder) {

        super(iBinder, "com.google.android.gms.maps.model.internal.ITileOverlayDelegate");

    }

    /**
     * Sends the other MarkerDelegate2 as a Binder interface under code 8 and reads the remote
     * answer as a boolean.
     */
    @Override

    public final boolean isEqualTo(MarkerDelegate2 movieDelegate) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        ParcelHelper.writeInterface(newRequestParcel, movieDelegate);

        Parcel reply = transactForResult(8, newRequestParcel);

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * Alpha goes as a float under code 4, and getAlpha reads code 5.
     */
    @Override
    public final void setAlpha(float f) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeFloat(f);

        transactVoid(4, newRequestParcel);

    }

    /**
     * Reads one float from the code-5 reply before recycling it.
     */
    @Override

    public final float getAlpha() throws RemoteException {

        Parcel reply = transactForResult(5, newRequestParcel());

        float readFloat = reply.readFloat();

        reply.recycle();

        return readFloat;

    }

    /**
     * The code-9 reply is read as one int.
     */
    @Override

    public final int getColor() throws RemoteException {

        Parcel reply = transactForResult(9, newRequestParcel());

        int readInt = reply.readInt();

        reply.recycle();

        return readInt;

    }

    /**
     * The code-13 reply is read as one float.
     */
    @Override

    public final float getRotation() throws RemoteException {

        Parcel reply = transactForResult(13, newRequestParcel());

        float readFloat = reply.readFloat();

        reply.recycle();

        return readFloat;

    }

    /**
     * Rotation goes as a float under code 12.
     */
    @Override

    public final void setRotation(float f) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeFloat(f);

        transactVoid(12, newRequestParcel);

    }

    /**
     * The code-3 reply is read with readString, which yields null for a null string.
     */
    @Override

    public final String getTitle() throws RemoteException {

        Parcel reply = transactForResult(3, newRequestParcel());

        String readString = reply.readString();

        reply.recycle();

        return readString;

    }

    /**
     * Code 2, with no arguments and no reply read.
     */
    @Override

    public final void hideInfoWindow() throws RemoteException {

        transactVoid(2, newRequestParcel());

    }

    /**
     * Code 1, with no arguments and no reply read.
     */
    @Override

    public final void showInfoWindow() throws RemoteException {

        transactVoid(1, newRequestParcel());

    }

    /**
     * The code-11 reply is decoded with ParcelHelper.readBoolean.
     */
    @Override

    public final boolean isVisible() throws RemoteException {

        Parcel reply = transactForResult(11, newRequestParcel());

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * The code-7 reply is decoded with ParcelHelper.readBoolean.
     */
    @Override

    public final boolean isClickable() throws RemoteException {

        Parcel reply = transactForResult(7, newRequestParcel());

        boolean readBoolean = ParcelHelper.readBoolean(reply);

        reply.recycle();

        return readBoolean;

    }

    /**
     * The flag goes as 1 or 0 under code 6.
     */
    @Override

    public final void setVisible(boolean z) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(z ? 1 : 0);

        transactVoid(6, newRequestParcel);

    }

    /**
     * The flag goes as 1 or 0 under code 10.
     */
    @Override

    public final void setClickable(boolean z) throws RemoteException {

        Parcel newRequestParcel = newRequestParcel();

        newRequestParcel.writeInt(z ? 1 : 0);

        transactVoid(10, newRequestParcel);

    }

}
