/*
 * Builds a UserAttribute from a parcel by reading tagged fields until the end offset, in whatever
 * order they were written, then passes that offset to SafeParcelReader.N before constructing the
 * result. Field numbers 1 to 8 feed the eight constructor arguments.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class EventParcelCreator implements Parcelable.Creator {
    public EventParcelCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Fields absent from the parcel keep these values: 0 for the int and the long, null for
        // the boxed numbers and the strings.
        int current = 0;
        long timestamp = 0L;
        String firstString = null;
        String secondString = null;
        Long longValue = null;
        Float floatValue = null;
        String thirdString = null;
        Double doubleValue = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field number, so a
            // header of 0x00040003 selects case 3.
            switch ((char) header) {
                case 1:
                    current = SafeParcelReader.Z(parcel, header);
                    break;
                case 2:
                    firstString = SafeParcelReader.G(parcel, header);
                    break;
                case 3:
                    timestamp = SafeParcelReader.c0(parcel, header);
                    break;
                case 4:
                    longValue = SafeParcelReader.d0(parcel, header);
                    break;
                case 5:
                    floatValue = SafeParcelReader.W(parcel, header);
                    break;
                case 6:
                    secondString = SafeParcelReader.G(parcel, header);
                    break;
                case 7:
                    thirdString = SafeParcelReader.G(parcel, header);
                    break;
                case 8:
                    doubleValue = SafeParcelReader.U(parcel, header);
                    break;
                // Field numbers outside 1 to 8 go to h0 instead of failing, so a parcel carrying
                // extra fields still yields an object.
                default:
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        // Arguments follow field-number order, 1 through 8.
        return new UserAttribute(current, firstString, timestamp, longValue, floatValue, secondString, thirdString, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Every element of the new array starts as null.
        return new UserAttribute[size];
    }
}
