/*
 * Reads a StatusResult from a parcel by walking field headers up to end, keeping the Status found
 * under id 1, and passing every other header to SafeParcelReader.h0 before building the result.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator
{
    public StatusResultCreator() {}

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.i0(parcel);
        Status status = null;
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast takes the id from the header's low 16 bits. If id 1 appears twice, the
            // last Status wins; if it never appears, status stays null.
            if ((char)header != 1) {
                SafeParcelReader.h0(parcel, header);
            }
            else {
                status = SafeParcelReader.C(parcel, header, Status.CREATOR);
            }
        }
        SafeParcelReader.N(parcel, end);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new StatusResult[size];
    }

    public StatusResultCreator(int i) {}
}
