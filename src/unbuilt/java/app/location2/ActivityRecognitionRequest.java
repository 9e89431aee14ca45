/*
 * Holds the settings of an activity update request in nine public fields and writes them into a
 * Parcel through SafeParcelWriter. Each field is tagged with an id from 1 to 9, and the same id
 * appears on its getter annotation and its constructor parameter. Reading goes the other way
 * through CREATOR, an ActivityRecognitionRequestCreator that matches the same ids and calls the
 * nine-argument constructor. All fields are final except contextAttributionTag, which
 * setContextAttributionTag can change after construction, so a request can be tagged before it is
 * written.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import common.KeepName;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

/**
 * Activity update request.
 */
@KeepName
@SafeParcelable.CreatorAnnotation(creator = "ActivityRecognitionRequestCreator")
@SafeParcelable.VersionAnnotation(1000)
public final class ActivityRecognitionRequest extends AbstractSafeParcelable {

    /**
     * The creator's int constructor has an empty body, so the argument has no effect; this one
     * instance serves every parcel read of this type.
     */
    public static final Parcelable.Creator<ActivityRecognitionRequest> CREATOR = new ActivityRecognitionRequestCreator(0);

    @SafeParcelable.GetterAnnotation(id = 1, getter = "getIntervalMillis")
    public final long intervalMillis;

    @SafeParcelable.GetterAnnotation(id = 2, getter = "getTriggerUpdate")
    public final boolean triggerUpdate;

    @SafeParcelable.GetterAnnotation(id = 3, getter = "getWorkSource")
    @Nullable public final WorkSource workSource;

    @SafeParcelable.GetterAnnotation(id = 4, getter = "getTag")
    @Nullable public final String tag;

    @SafeParcelable.GetterAnnotation(id = 5, getter = "getNondefaultActivities")
    @Nullable public final int[] nondefaultActivities;

    @SafeParcelable.GetterAnnotation(id = 6, getter = "getRequestSensorData")
    public final boolean requestSensorData;

    @SafeParcelable.GetterAnnotation(id = 7, getter = "getAccountName")
    @Nullable public final String accountName;

    @SafeParcelable.GetterAnnotation(
            id = 8,
            getter = "getMaxReportLatencyMillis",
            defaultValueUnchecked = "ActivityRecognitionRequest.DEFAULT_MAX_REPORT_LATENCY_MILLIS")
    public final long maxReportLatencyMillis;

    /**
     * The only non-final field, so the value written depends on whether setContextAttributionTag
     * ran before writeToParcel.
     */
    @SafeParcelable.GetterAnnotation(id = 9, getter = "getContextAttributionTag")
    @Nullable public String contextAttributionTag;

    @SafeParcelable.ConstructorAnnotation
    public ActivityRecognitionRequest(
            @SafeParcelable.IdAnnotation(id = 1) long intervalMillis,
            @SafeParcelable.IdAnnotation(id = 2) boolean triggerUpdate,
            @SafeParcelable.IdAnnotation(id = 3) @Nullable WorkSource workSource,
            @SafeParcelable.IdAnnotation(id = 4) @Nullable String tag,
            @SafeParcelable.IdAnnotation(id = 5) @Nullable int[] nondefaultActivities,
            @SafeParcelable.IdAnnotation(id = 6) boolean requestSensorData,
            @SafeParcelable.IdAnnotation(id = 7) @Nullable String accountName,
            @SafeParcelable.IdAnnotation(id = 8) long maxReportLatencyMillis,
            @SafeParcelable.IdAnnotation(id = 9) @Nullable String contextAttributionTag) {
        super(0);
        this.intervalMillis = intervalMillis;
        this.triggerUpdate = triggerUpdate;
        this.workSource = workSource;
        this.tag = tag;
        // Plain reference assignment, so the caller's int array and the WorkSource stay shared
        // with this request; later changes to them show up when it is written.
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
        // Changes this instance in place and returns it, so the call can be chained straight after
        // the constructor.
        this.contextAttributionTag = attributionTag;
        return this;
    }

    /** Writes the contents of the {@code Parcelable} to the specified {@code parcel}. */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A null parcel fails here, before any header is written.
        Preconditions.checkNotNull(parcel);
        // The returned start position must be passed to finishHeader at the end, so every write
        // between the two calls belongs to this object's block.
        int start = SafeParcelWriter.beginHeader(parcel, 20293);

        SafeParcelWriter.writeLong(parcel, 1, intervalMillis);
        SafeParcelWriter.writeBoolean(parcel, 2, triggerUpdate);
        // The nullable fields (ids 3, 4, 5, 7 and 9) pass false as the last argument; an id the
        // creator does not find is never assigned and stays at its default.
        SafeParcelWriter.writeParcelable(parcel, 3, workSource, flags, false);
        SafeParcelWriter.writeString(parcel, 4, tag, false);
        SafeParcelWriter.writeIntArray(parcel, 5, nondefaultActivities, false);
        SafeParcelWriter.writeBoolean(parcel, 6, requestSensorData);
        SafeParcelWriter.writeString(parcel, 7, accountName, false);
        // These ids and write types must match the switch in ActivityRecognitionRequestCreator;
        // changing one side alone would leave a field at its default or route it through the wrong
        // read.
        SafeParcelWriter.writeLong(parcel, 8, maxReportLatencyMillis);
        SafeParcelWriter.writeString(parcel, 9, contextAttributionTag, false);

        SafeParcelWriter.finishHeader(parcel, start);
    }
}
