/*
 * Rebuilds a ModuleInstallIntentResponse that holds one PendingIntent from a Parcel, reading
 * fields by header id until the read position reaches the bound from SafeParcelReader.i0.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ModuleInstallIntentResponseCreator implements Parcelable.Creator {
    public ModuleInstallIntentResponseCreator() {
    }

    @Override
    public final Object[] newArray(int i) {
        return new ModuleInstallIntentResponse[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int beginObjectHeader = SafeParcelReader.i0(parcel);
        // Stays null when the parcel has no field with id 1, and the response is then built with
        // null.
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < beginObjectHeader) {
            int readHeader = parcel.readInt();
            // Masking with 65535 keeps the low 16 bits, the same id the sibling creators get by
            // casting to char. Only id 1 is read, and every other id goes to h0.
            if ((65535 & readHeader) != 1) {
                SafeParcelReader.h0(parcel, readHeader);
            } else {
                pendingIntent = SafeParcelReader.C(parcel, readHeader, PendingIntent.CREATOR);
            }
        }
        SafeParcelReader.N(parcel, beginObjectHeader);
        return new ModuleInstallIntentResponse(pendingIntent);
    }

    public ModuleInstallIntentResponseCreator(int i) {
    }
}
