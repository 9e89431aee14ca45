/*
 * Reads a parcel into an IntPairParcel whose two ints come from ids 1 and 2, passing any other id
 * to SafeParcelReader.h0.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntPairParcelCreator implements Parcelable.Creator {

    public IntPairParcelCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                first = SafeParcelReader.Z(parcel, header);
            } else if (c != 2) {
                SafeParcelReader.h0(parcel, header);
            } else {
                second = SafeParcelReader.Z(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new IntPairParcel(first, second);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new IntPairParcel[i];
    }

    public IntPairParcelCreator(int i) {}
}
