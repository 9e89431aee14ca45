/*
 * Reads a parcel into a QuadIntParcel built from four ints at ids 1 to 4. Any other id goes to
 * SafeParcelReader.h0, and ids that are absent stay at 0.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class QuadIntParcelCreator implements Parcelable.Creator {

    public QuadIntParcelCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        int first = 0;
        int second = 0;
        int third = 0;
        int fourth = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // A repeated id is resolved in favour of the last entry, because each matching branch
            // overwrites its variable; a second id 3 entry replaces the first.
            char c = (char) header;
            if (c == 1) {
                first = SafeParcelReader.Z(parcel, header);
            } else if (c == 2) {
                second = SafeParcelReader.Z(parcel, header);
            } else if (c == 3) {
                third = SafeParcelReader.Z(parcel, header);
            } else if (c != 4) {
                // Reached for every id other than 1 to 4; the else below handles id 4 only.
                SafeParcelReader.h0(parcel, header);
            } else {
                fourth = SafeParcelReader.Z(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        // Arguments follow id order, so ids 1, 2, 3 and 4 holding 5, 6, 7 and 8 give
        // QuadIntParcel(5, 6, 7, 8).
        return new QuadIntParcel(first, second, third, fourth);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new QuadIntParcel[i];
    }

    public QuadIntParcelCreator(int i) {}
}
