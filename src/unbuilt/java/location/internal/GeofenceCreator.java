/*
 * Rebuilds a GeofenceData from a safe-parcel. Fields are read in whatever order they appear until
 * the object's end offset, and then passed to the constructor. Absent fields keep their defaults,
 * and unknown ids are skipped.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GeofenceCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(final Parcel parcel) {
        // The returned value is the parcel position where this object's payload ends; the loop
        // must not read past it.
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        int firstInt = 0;
        short shortValue = 0;
        double firstDouble = 0.0;
        double secondDouble = 0.0;
        float floatValue = 0.0f;
        long longValue = 0L;
        // Field 9 defaults to -1 when absent; every other field defaults to zero or null.
        int thirdInt = -1;
        int secondInt = 0;
        String str = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits, which hold the field id; if an id is
            // repeated, the later value overwrites the earlier one.
            switch ((char)header) {
                default: {
                    // Skipping unknown ids lets parcels that carry extra fields still decode.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
                }
                case 1: {
                    str = SafeParcelReader.createString(parcel, header);
                    continue;
                }
                case 2: {
                    longValue = SafeParcelReader.readLong(parcel, header);
                    continue;
                }
                case 3: {
                    shortValue = SafeParcelReader.readShort(parcel, header);
                    continue;
                }
                case 4: {
                    firstDouble = SafeParcelReader.readDouble(parcel, header);
                    continue;
                }
                case 5: {
                    secondDouble = SafeParcelReader.readDouble(parcel, header);
                    continue;
                }
                case 6: {
                    floatValue = SafeParcelReader.readFloat(parcel, header);
                    continue;
                }
                case 7: {
                    firstInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 8: {
                    secondInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 9: {
                    thirdInt = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
            }
        }
        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor order is not id order: it takes id 1, then 7, 3, 4, 5, 6, 2, 8 and 9.
        return new GeofenceData(str, firstInt, shortValue, firstDouble, secondDouble, floatValue, longValue, secondInt, thirdInt);
    }

    @Override
    public final Object[] newArray(final int n) {
        return new GeofenceData[n];
    }
}
