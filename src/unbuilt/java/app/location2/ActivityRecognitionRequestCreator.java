/*
 * Rebuilds an ActivityRecognitionRequest from a Parcel by reading tagged entries until the bound
 * returned by SafeParcelReader.i0 is reached. Each entry is stored by its id, and the constructor
 * is called once with all nine values. Ids that never appear keep the local defaults of 0, false
 * or null, so a parcel with fewer entries still yields a request.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ActivityRecognitionRequestCreator implements Parcelable.Creator {

    public ActivityRecognitionRequestCreator() {}

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The loop below runs only while the parcel position is before this bound.
        int end = SafeParcelReader.i0(parcel);
        long intervalMillis = 0;
        long maxReportLatencyMillis = 0;
        boolean triggerUpdate = false;
        boolean requestSensorData = false;
        WorkSource workSource = null;
        String tag = null;
        int[] nondefaultActivities = null;
        String accountName = null;
        String contextAttributionTag = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, and those bits are compared
            // with the ids 1 to 9 used by writeToParcel. If an id occurs twice, the later entry
            // overwrites the earlier one.
            switch ((char) header) {
                case 1:
                    intervalMillis = SafeParcelReader.c0(parcel, header);
                    break;
                case 2:
                    triggerUpdate = SafeParcelReader.P(parcel, header);
                    break;
                case 3:
                    workSource = SafeParcelReader.C(parcel, header, WorkSource.CREATOR);
                    break;
                case 4:
                    tag = SafeParcelReader.G(parcel, header);
                    break;
                case 5:
                    nondefaultActivities = SafeParcelReader.u(parcel, header);
                    break;
                case 6:
                    requestSensorData = SafeParcelReader.P(parcel, header);
                    break;
                case 7:
                    accountName = SafeParcelReader.G(parcel, header);
                    break;
                case 8:
                    maxReportLatencyMillis = SafeParcelReader.c0(parcel, header);
                    break;
                case 9:
                    contextAttributionTag = SafeParcelReader.G(parcel, header);
                    break;
                default:
                    // Any id outside 1 to 9 goes to h0 instead of a field, so an unknown entry
                    // changes none of the nine values.
                    SafeParcelReader.h0(parcel, header);
                    break;
            }
        }
        // Called once after the loop with the same bound, before the object is built.
        SafeParcelReader.N(parcel, end);
        return new ActivityRecognitionRequest(intervalMillis, triggerUpdate, workSource, tag,
                nondefaultActivities, requestSensorData, accountName, maxReportLatencyMillis,
                contextAttributionTag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of length i whose slots are all null.
        return new ActivityRecognitionRequest[i];
    }

    /**
     * The int argument is ignored; CREATOR uses this constructor.
     */
    public ActivityRecognitionRequestCreator(int i) {}
}
