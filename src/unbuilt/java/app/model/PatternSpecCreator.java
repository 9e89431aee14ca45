/*
 * Decodes a PatternSpec from a SafeParcel-encoded parcel, reading two int fields and one
 * byte-array field by id and skipping the rest until the object's end offset.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PatternSpecCreator implements Parcelable.Creator {
    public PatternSpecCreator() {
    }

    public PatternSpecCreator(int i) {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Field 2 fills i, field 3 fills i2 and field 4 fills bArr; the constructor receives them
        // in that order, and any absent field keeps 0, 0 or null.
        int i = 0;
        byte[] bArr = null;
        int i2 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            char fieldId = (char) readInt;
            if (fieldId != 2) {
                if (fieldId != 3) {
                    if (fieldId != 4) {
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                    } else {
                        bArr = SafeParcelReader.createByteArray(parcel, readInt);
                    }
                } else {
                    i2 = SafeParcelReader.readInt(parcel, readInt);
                }
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Fails unless reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PatternSpec(i, i2, bArr);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PatternSpec[i];
    }
}
