/*
 * Decodes a StyledSpec from a SafeParcel-encoded parcel, pairing a nested StyleSpec from field 2
 * with a double from field 3 and skipping other field ids.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StyledSpecCreator implements Parcelable.Creator {
    public StyledSpecCreator() {
    }

    public StyledSpecCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Both stay at null and 0.0d when their field is absent.
        StyleSpec styleSpec = null;
        double s = 0.0d;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    s = SafeParcelReader.readDouble(parcel, readInt);
                }
            } else {
                // The nested object is rebuilt through StyleSpec.CREATOR from its length-prefixed
                // payload.
                styleSpec = SafeParcelReader.createParcelable(parcel, readInt, StyleSpec.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field order: field 2, then field 3.
        return new StyledSpec(styleSpec, s);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StyledSpec[i];
    }
}
