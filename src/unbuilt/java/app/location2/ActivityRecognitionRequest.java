package app.location2;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.annotation.Nullable;

import common.Checks;
import common.KeepName;

import parcel.helper.ParcelWriter;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;

/**
 * Activity update request.
 */
@KeepName
@ParcelableFields.CreatorAnnotation(creator = "ActivityRecognitionRequestCreator")
@ParcelableFields.VersionAnnotation(1000)
public final class ActivityRecognitionRequest extends ParcelableBase {

    /**
     * Must stay in step with writeToParcel: the creator reads by the same field ids 1 to 9.
     */
    public static final Parcelable.Creator<ActivityRecognitionRequest> CREATOR = new ActivityRecognitionRequestCreator(0);

    @ParcelableFields.GetterAnnotation(id = 1, getter = "getIntervalMillis")
    public final long intervalMillis;

    @ParcelableFields.GetterAnnotation(id = 2, getter = "getTriggerUpdate")
    public final boolean triggerUpdate;

    @ParcelableFields.GetterAnnotation(id = 3, getter = "getWorkSource")
    @Nullable public final WorkSource workSource;

    @ParcelableFields.GetterAnnotation(id = 4, getter = "getTag")
    @Nullable public final String tag;

    @ParcelableFields.GetterAnnotation(id = 5, getter = "getNondefaultActivities")
    @Nullable public final int[] nondefaultActivities;

    @ParcelableFields.GetterAnnotation(id = 6, getter = "getRequestSensorData")
    public final boolean requestSensorData;

    @ParcelableFields.GetterAnnotation(id = 7, getter = "getAccountName")
    @Nullable public final String accountName;

    /**
     * If the sender omits id 8, the creator leaves this value at 0 rather than at the named
     * default.
     */
    @ParcelableFields.GetterAnnotation(
            id = 8,
            getter = "getMaxReportLatencyMillis",
            defaultValueUnchecked = "ActivityRecognitionRequest.DEFAULT_MAX_REPORT_LATENCY_MILLIS")
    public final long maxReportLatencyMillis;

    /**
     * Not final, because setContextAttributionTag changes it after construction.
     */
    @ParcelableFields.GetterAnnotation(id = 9, getter = "getContextAttributionTag")
    @Nullable public String contextAttributionTag;

    @ParcelableFields.ConstructorAnnotation
    public ActivityRecognitionRequest(
            @ParcelableFields.IdAnnotation(id = 1) long intervalMillis,
            @ParcelableFields.IdAnnotation(id = 2) boolean triggerUpdate,
            @ParcelableFields.IdAnnotation(id = 3) @Nullable WorkSource workSource,
            @ParcelableFields.IdAnnotation(id = 4) @Nullable String tag,
            @ParcelableFields.IdAnnotation(id = 5) @Nullable int[] nondefaultActivities,
            @ParcelableFields.IdAnnotation(id = 6) boolean requestSensorData,
            @ParcelableFields.IdAnnotation(id = 7) @Nullable String accountName,
            @ParcelableFields.IdAnnotation(id = 8) long maxReportLatencyMillis,
            @ParcelableFields.IdAnnotation(id = 9) @Nullable String contextAttributionTag) {
        // Every argument is stored as given, with no checks; the int array and WorkSource are kept
        // by reference.
        super(0);
        this.intervalMillis = intervalMillis;
        this.triggerUpdate = triggerUpdate;
        this.workSource = workSource;
        this.tag = tag;
        this.nondefaultActivities = nondefaultActivities;
        this.requestSensorData = requestSensorData;
        this.accountName = accountName;
        this.maxReportLatencyMillis = maxReportLatencyMillis;
        this.contextAttributionTag = contextAttributionTag;
    }

    /**
     * Sets the context attribution tag and returns this request.
     */
    public final ActivityRecognitionRequest setContextAttributionTag(
            @Nullable String attributionTag) {
        this.contextAttributionTag = attributionTag;
        return this;
    }

    /** Writes the contents of the {@code Parcelable} to the specified {@code parcel}. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Checks.checkNotNull(parcel);
        // The header is written first so that finishHeader can patch in the total length once all
        // fields are written.
        int start = ParcelWriter.beginHeader(parcel, 20293);

        // Field ids are the wire contract; changing or reusing one breaks readers built against
        // the old ids.
        ParcelWriter.writeLong(parcel, 1, intervalMillis);
        ParcelWriter.writeBoolean(parcel, 2, triggerUpdate);
        ParcelWriter.writeParcelable(parcel, 3, workSource, flags, false);
        ParcelWriter.writeString(parcel, 4, tag, false);
        ParcelWriter.writeIntArray(parcel, 5, nondefaultActivities, false);
        ParcelWriter.writeBoolean(parcel, 6, requestSensorData);
        ParcelWriter.writeString(parcel, 7, accountName, false);
        ParcelWriter.writeLong(parcel, 8, maxReportLatencyMillis);
        ParcelWriter.writeString(parcel, 9, contextAttributionTag, false);

        // Must run last, after every field, or the recorded length will not cover them.
        ParcelWriter.finishHeader(parcel, start);
    }
}
