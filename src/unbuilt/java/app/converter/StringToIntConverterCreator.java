/*
 * Rebuilds a StringToIntConverter from a SafeParcel stream. The loop reads one header at a time
 * until end. Field 1 becomes the version and field 2 the list of StringToIntConverterEntry; any
 * other field goes to h0. The constructor then replays the list into both maps.
 */
package app.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringToIntConverterCreator implements Parcelable.Creator {
    public StringToIntConverterCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int version = 0;
        ArrayList entries = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, and those bits choose the field.
            char fieldId = (char) header;
            if (fieldId == 1) {
                version = SafeParcelReader.Z(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.h0(parcel, header);
            } else {
                entries = SafeParcelReader.L(parcel, header, StringToIntConverterEntry.CREATOR);
            }
        }
        SafeParcelReader.N(parcel, end);
        // A missing field 1 leaves the version at 0.
        return new StringToIntConverter(version, entries);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StringToIntConverter[size];
    }

    public StringToIntConverterCreator(int i) {}
}
