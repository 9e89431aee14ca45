/*
 * Rebuilds a ModuleAvailabilityResponse from a Parcel. It walks the fields by header id until the
 * read position reaches the bound returned by SafeParcelReader.i0, then builds the response from
 * the two values it found.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleAvailabilityResponseCreator implements Parcelable.Creator {
    public ModuleAvailabilityResponseCreator() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleAvailabilityResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z = false;
        int i = 0;
        int beginObjectHeader = SafeParcelReader.i0(parcel);
        // The low 16 bits of each header hold the field id.
        while (parcel.dataPosition() < beginObjectHeader) {
            int readHeader = parcel.readInt();
            char c = (char) readHeader;
            // Id 1 fills the boolean and id 2 fills the int, and any other id goes to
            // SafeParcelReader.h0. A field that is missing leaves false or 0.
            if (c == 1) {
                z = SafeParcelReader.P(parcel, readHeader);
            } else if (c != 2) {
                SafeParcelReader.h0(parcel, readHeader);
            } else {
                i = SafeParcelReader.Z(parcel, readHeader);
            }
        }
        SafeParcelReader.N(parcel, beginObjectHeader);
        return new ModuleAvailabilityResponse(z, i);
    }

    /**
     * The int argument is ignored, so this builds the same creator as the no-argument constructor.
     */
    public ModuleAvailabilityResponseCreator(int i) {
    }
}
