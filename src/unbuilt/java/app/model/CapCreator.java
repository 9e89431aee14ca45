/*
 * Rebuilds a Cap from a Parcel: an int type (id 2), a binder (id 3) and a width (id 4) are read
 * until the end position and passed to the Cap constructor.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class CapCreator implements Parcelable.Creator {

    public CapCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // If id 2 is absent, type stays 0.
        int type = 0;
        // Boxed Float, so a missing width stays null instead of becoming 0.
        Float bitmapRefWidth = null;
        IBinder bitmapDescriptorWrapper = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    type = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 3:
                    bitmapDescriptorWrapper = SafeParcelReader.Y(parcel, readInt);
                    break;
                case 4:
                    bitmapRefWidth = SafeParcelReader.W(parcel, readInt);
                    break;
                default:
                    // Other ids go to SafeParcelReader.h0, so extra fields do not change the
                    // result.
                    SafeParcelReader.h0(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        return new Cap(type, bitmapDescriptorWrapper, bitmapRefWidth);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Cap[i];
    }

    /**
     * Ignores its argument and matches the no-argument constructor.
     */
    public CapCreator(int i) {
    }
}
