/*
 * Decodes a LabelSpec from a SafeParcel-encoded parcel: field 2 is read as a String and field 3 as
 * a float, other ids are skipped, and both are passed to the constructor in that order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LabelSpecCreator implements Parcelable.Creator {
    public LabelSpecCreator() {
    }

    public LabelSpecCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults used when a field is missing: a null string and a 0.0f value.
        String str = null;
        float f = 0.0f;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    f = SafeParcelReader.readFloat(parcel, readInt);
                }
            } else {
                str = SafeParcelReader.readString(parcel, readInt);
            }
        }
        // Fails if the loop did not end exactly at the header's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LabelSpec(str, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LabelSpec[i];
    }
}
