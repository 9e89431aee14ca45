package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import marker.KeepMarker;

import parcel.helper.ParcelWriter;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;

@ParcelableFields.CreatorAnnotation(creator = "ModuleAvailabilityResponseCreator")
public class ModuleAvailabilityResponse extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ModuleAvailabilityResponse> CREATOR = new ModuleAvailabilityResponseCreator(0);
    @ParcelableFields.GetterAnnotation(getter = "getAvailabilityStatus", id = 2)
    public final int availabilityStatus;
    @ParcelableFields.GetterAnnotation(getter = "areModulesAvailable", id = 1)
    public final boolean modulesAvailable;

    /**
     * The allowed values for availabilityStatus: 0 unknown, 1 available, 2 unavailable.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface AvailabilityStatus {
        public static final int STATUS_AVAILABLE = 1;
        public static final int STATUS_UNAVAILABLE = 2;
        public static final int STATUS_UNKNOWN = 0;
    }

    @ParcelableFields.ConstructorAnnotation
    @KeepMarker
    public ModuleAvailabilityResponse(@ParcelableFields.IdAnnotation(id = 1) boolean areModulesAvailable, @ParcelableFields.IdAnnotation(id = 2) int availabilityStatus) {
        super(0);
        this.modulesAvailable = areModulesAvailable;
        this.availabilityStatus = availabilityStatus;
    }

    public boolean getModulesAvailable() {
        return this.modulesAvailable;
    }

    @AvailabilityStatus
    public int getAvailabilityStatus() {
        return this.availabilityStatus;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The header magic must match what the reader expects; the fields are written by id
        // between the begin and finish calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeBoolean(out, 1, getModulesAvailable());
        ParcelWriter.writeInt(out, 2, getAvailabilityStatus());
        ParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
