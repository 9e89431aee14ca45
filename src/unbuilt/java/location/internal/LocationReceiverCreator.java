/*
 * Rebuilds a LocationReceiver from a parcel written by LocationReceiver.writeToParcel. It reads
 * field headers until the data position reaches end and stores each recognised field by its id. It
 * then passes all six values to the LocationReceiver constructor, and any field that is absent
 * keeps its starting value of 0 or null.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationReceiverCreator implements Parcelable.Creator
{
    public LocationReceiverCreator() {}

    @Override
    public final Object createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.i0(parcel);
        int type = 0;
        IBinder oldBinder = null;
        IBinder binder = null;
        PendingIntent intent = null;
        String moduleId = null;
        String listenerId = null;
        // Fields may arrive in any order. If an id appears more than once, the later value
        // overwrites the earlier one.
        while (parcel.dataPosition() < end) {
            final int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00080003 gives id 3 and lands in the binder case.
            switch ((char)header) {
                case 6: {
                    listenerId = SafeParcelReader.G(parcel, header);
                    continue;
                }
                case 5: {
                    moduleId = SafeParcelReader.G(parcel, header);
                    continue;
                }
                case 4: {
                    intent = SafeParcelReader.C(parcel, header, PendingIntent.CREATOR);
                    continue;
                }
                case 3: {
                    binder = SafeParcelReader.Y(parcel, header);
                    continue;
                }
                case 2: {
                    oldBinder = SafeParcelReader.Y(parcel, header);
                    continue;
                }
                case 1: {
                    type = SafeParcelReader.Z(parcel, header);
                    continue;
                }
            }
            // This line is reached only for ids outside 1 to 6, because every case ends in
            // continue.
            SafeParcelReader.h0(parcel, header);
        }
        SafeParcelReader.N(parcel, end);
        // A parcel with no field 1 yields type 0, which none of the LocationReceiver factories
        // produce.
        return new LocationReceiver(type, oldBinder, binder, intent, moduleId, listenerId);
    }

    @Override
    public final Object[] newArray(final int size) {
        return new LocationReceiver[size];
    }

    public LocationReceiverCreator(int i) {}
}
