/*
 * Decodes a BinderHolder from a SafeParcel-encoded parcel, keeping only field 2 as an IBinder and
 * skipping every other field id until the object's end offset.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BinderHolderCreator implements Parcelable.Creator {
    public BinderHolderCreator() {
    }

    public BinderHolderCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 is absent, so the BinderHolder is then built with a null binder.
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            if (((char) readInt) != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                iBinder = SafeParcelReader.readIBinder(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BinderHolder(iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderHolder[i];
    }
}
