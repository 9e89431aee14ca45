/*
 * Caller side of the bitmap descriptor factory. Each method takes a fresh request parcel from
 * BaseProxy, writes its single argument if it has one, sends the parcel under a fixed transaction
 * code and hands the reply to ObjectWrapperReader.read. The codes run from 1 to 8, one per method,
 * and must match the numbering on the receiving side, as must the type of each written value.
 */
package app.maps.delegate;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ObjectWrapperReader;
import app.model.PinConfig;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class BitmapDescriptorFactoryProxy extends BaseProxy
        implements BitmapDescriptorFactoryDelegate {

    public BitmapDescriptorFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
    }

    @Override
    public final ObjectWrapper fromBitmap(Bitmap bitmap) throws RemoteException {
        Parcel transact = newRequestParcel();
        ParcelHelper.writeParcelable(transact, bitmap);
        // Code 6 belongs to fromBitmap; swapping codes between methods would make the remote side
        // read the argument as the wrong type.
        return ObjectWrapperReader.read(transactForResult(6, transact));
    }

    @Override
    public final ObjectWrapper fromResourceId(int i) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeInt(i);
        return ObjectWrapperReader.read(transactForResult(1, transact));
    }

    @Override
    public final ObjectWrapper fromAsset(String str) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeString(str);
        return ObjectWrapperReader.read(transactForResult(2, transact));
    }

    @Override
    public final ObjectWrapper defaultMarkerWithHue(float f) throws RemoteException {
        Parcel transact = newRequestParcel();
        transact.writeFloat(f);
        return ObjectWrapperReader.read(transactForResult(5, transact));
    }

    @Override
    public final ObjectWrapper defaultMarker() throws RemoteException {
        // defaultMarker has no argument, so it sends the request unchanged under code 4.
        return ObjectWrapperReader.read(transactForResult(4, newRequestParcel()));
    }

    @Override
    public final ObjectWrapper fromFile(String path) throws RemoteException {
        Parcel parcel = newRequestParcel();
        parcel.writeString(path);
        // fromFile and fromPath both send one string, so only their codes, 3 and 7, tell the
        // remote side which lookup to run.
        return ObjectWrapperReader.read(transactForResult(3, parcel));
    }

    @Override
    public final ObjectWrapper fromPath(String str) throws RemoteException {
        Parcel parcel = newRequestParcel();
        parcel.writeString(str);
        return ObjectWrapperReader.read(transactForResult(7, parcel));
    }

    @Override
    public final ObjectWrapper fromObjectWrapper(PinConfig pinConfig) throws RemoteException {
        Parcel parcel = newRequestParcel();
        ParcelHelper.writeParcelable(parcel, pinConfig);
        // The PinConfig travels as a parcelable under code 8, written with the same helper that
        // fromBitmap uses.
        return ObjectWrapperReader.read(transactForResult(8, parcel));
    }
}
