/*
 * Rebuilds a StringToIntConverterEntry from a SafeParcel stream. The loop reads one header at a
 * time until end. Field 1 gives the version, field 2 the key and field 3 the value; any other
 * field goes to h0. Fields missing from the stream keep 0, null and 0.
 */
package app.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringToIntConverterEntryCreator implements Parcelable.Creator {
    public StringToIntConverterEntryCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int version = 0;
        String key = null;
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, and those bits choose the field.
            char fieldId = (char) header;
            if (fieldId == 1) {
                version = SafeParcelReader.Z(parcel, header);
            } else if (fieldId == 2) {
                key = SafeParcelReader.G(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.h0(parcel, header);
            } else {
                // The value is read with Z, the same call used for the int version.
                value = SafeParcelReader.Z(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new StringToIntConverterEntry(version, key, value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringToIntConverterEntry[size];
    }

    public StringToIntConverterEntryCreator(int i) {}
}
