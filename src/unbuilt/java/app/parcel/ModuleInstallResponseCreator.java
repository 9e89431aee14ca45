/*
 * Rebuilds a ModuleInstallResponse from a Parcel, reading fields by header id until the read
 * position reaches the bound from SafeParcelReader.i0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallResponseCreator implements Parcelable.Creator {
    public ModuleInstallResponseCreator() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleInstallResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = 0;
        int beginObjectHeader = SafeParcelReader.i0(parcel);
        boolean z = false;
        while (parcel.dataPosition() < beginObjectHeader) {
            int readHeader = parcel.readInt();
            char c = (char) readHeader;
            // Here id 1 is the int and id 2 is the boolean, the reverse of
            // ModuleAvailabilityResponseCreator. Other ids go to h0, and missing fields leave 0 or
            // false.
            if (c == 1) {
                i = SafeParcelReader.Z(parcel, readHeader);
            } else if (c != 2) {
                SafeParcelReader.h0(parcel, readHeader);
            } else {
                z = SafeParcelReader.P(parcel, readHeader);
            }
        }
        SafeParcelReader.N(parcel, beginObjectHeader);
        return new ModuleInstallResponse(i, z);
    }

    /**
     * Ignores its argument, just like the no-argument constructor.
     */
    public ModuleInstallResponseCreator(int i) {
    }
}
