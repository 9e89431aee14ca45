/*
 * Carries the outcome of a settings check as a Status plus optional LocationSettingsStates, and
 * writes both into a Parcel under ids 1 and 2. As a Result, it exposes the status through
 * getStatus. LocationSettingsResultCreator, held in CREATOR, builds instances from parcels.
 */
package app.location2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.Result;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.CreatorAnnotation(creator = "LocationSettingsResultCreator")
@SafeParcelable.VersionAnnotation(1000)
public final class LocationSettingsResult extends AbstractSafeParcelable implements Result {

    @NonNull
    public static final Parcelable.Creator<LocationSettingsResult> CREATOR =
            new LocationSettingsResultCreator(0);

    @SafeParcelable.GetterAnnotation(id = 1, getter = "getStatus")
    public final Status status;

    /**
     * Null when no states were supplied; getLocationSettingsStates returns this field as it is, so
     * callers must check for null.
     */
    @SafeParcelable.GetterAnnotation(id = 2, getter = "getLocationSettingsStates")
    @Nullable public final LocationSettingsStates locationSettingsStates;

    @SafeParcelable.ConstructorAnnotation
    public LocationSettingsResult(
            @SafeParcelable.IdAnnotation(id = 1) @NonNull Status status,
            @SafeParcelable.IdAnnotation(id = 2) @Nullable
                    LocationSettingsStates locationSettingsStates) {
        super(0);
        this.status = status;
        this.locationSettingsStates = locationSettingsStates;
    }

    /**
     * Returns the location settings states, if available.
     */
    @Nullable
    public LocationSettingsStates getLocationSettingsStates() {
        return locationSettingsStates;
    }

    /**
     * Returns the status of the operation.
     */
    @Override
    @NonNull
    public Status getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Everything written between beginHeader and finishHeader forms this object's block, and
        // start must be the value that beginHeader returned.
        int start = SafeParcelWriter.beginHeader(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 1, status, flags, false);
        // The states entry passes false as the last argument, like the status entry; ids 1 and 2
        // here must match the ids the creator reads.
        SafeParcelWriter.writeParcelable(parcel, 2, locationSettingsStates, flags, false);
        SafeParcelWriter.finishHeader(parcel, start);
    }
}
