/*
 * Rebuilds a ConverterHolder from a SafeParcel stream. The loop reads one header at a time until
 * the parcel position reaches end. Field 1 becomes the version and field 2 a StringToIntConverter;
 * any other field goes to h0.
 */
package app.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConverterHolderCreator implements Parcelable.Creator {
    public ConverterHolderCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value, end, bounds the field loop below.
        int end = SafeParcelReader.i0(parcel);
        int version = 0;
        StringToIntConverter stringToIntConverter = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, and those bits choose the field.
            char fieldId = (char) header;
            if (fieldId == 1) {
                version = SafeParcelReader.Z(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.h0(parcel, header);
            } else {
                stringToIntConverter = SafeParcelReader.C(parcel, header, StringToIntConverter.CREATOR);
            }
        }
        SafeParcelReader.N(parcel, end);
        // A missing field 1 or 2 leaves version at 0 or the converter null.
        return new ConverterHolder(version, stringToIntConverter);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConverterHolder[size];
    }

    public ConverterHolderCreator(int i) {}
}
