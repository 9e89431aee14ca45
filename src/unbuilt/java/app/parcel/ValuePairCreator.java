/*
 * Rebuilds a ModuleInstallStatusUpdate from a Parcel. Ids 1 and 2 carry progress and error code,
 * ids 3 and 4 carry byte counts, and id 5 carries an int that the constructor takes last. Reading
 * stops at the end position, and missing ids keep their defaults.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ValuePairCreator implements Parcelable.Creator {

    public ValuePairCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        // Filled from id 5 but passed as the final constructor argument.
        int i = 0;
        int progress = 0;
        int errorCode = 0;
        // Long objects, so absent byte counts stay null rather than 0.
        Long bytesDownloaded = null;
        Long totalBytesToDownload = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Ids here start at 1; a value of 0 in the low 16 bits falls to the default branch.
            switch ((char) readInt) {
                case 1:
                    progress = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 2:
                    errorCode = SafeParcelReader.Z(parcel, readInt);
                    break;
                case 3:
                    bytesDownloaded = SafeParcelReader.d0(parcel, readInt);
                    break;
                case 4:
                    totalBytesToDownload = SafeParcelReader.d0(parcel, readInt);
                    break;
                case 5:
                    i = SafeParcelReader.Z(parcel, readInt);
                    break;
                default:
                    // Skipped ids leave all five values untouched.
                    SafeParcelReader.h0(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.N(parcel, end);
        return new ModuleInstallStatusUpdate(progress, errorCode, bytesDownloaded, totalBytesToDownload, i);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns i null slots typed as ModuleInstallStatusUpdate.
        return new ModuleInstallStatusUpdate[i];
    }

    public ValuePairCreator(int i) {
    }
}
