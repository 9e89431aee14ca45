/*
 * Reads a parcel into a com.google.android.gms.location.ActivityRecognitionResult, using the low
 * 16 bits of each header to pick the field. Id 1 is a list built with ParcelValues.CREATOR, ids 2
 * and 3 are longs, id 4 is an int and id 5 is a Bundle.
 */
package app.location2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class ActivityRecognitionResultCreator implements Parcelable.Creator {

    public ActivityRecognitionResultCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        ArrayList list = null;
        Bundle bundle = null;
        long longValue = 0;
        long secondLongValue = 0;
        int intValue = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char c = (char) header;
            if (c == 1) {
                list = SafeParcelReader.L(parcel, header, ParcelValues.CREATOR);
            } else if (c == 2) {
                longValue = SafeParcelReader.c0(parcel, header);
            } else if (c == 3) {
                secondLongValue = SafeParcelReader.c0(parcel, header);
            } else if (c == 4) {
                intValue = SafeParcelReader.Z(parcel, header);
            } else if (c != 5) {
                SafeParcelReader.h0(parcel, header);
            } else {
                bundle = SafeParcelReader.g(parcel, header);
            }
        }
        SafeParcelReader.N(parcel, end);
        // The Bundle from id 5 is passed last, after the int from id 4; ids that never appeared
        // stay null or 0.
        return new com.google.android.gms.location.ActivityRecognitionResult(list, longValue, secondLongValue, intValue, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new com.google.android.gms.location.ActivityRecognitionResult[i];
    }

    public ActivityRecognitionResultCreator(int i) {}
}
