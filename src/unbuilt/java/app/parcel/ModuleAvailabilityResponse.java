/*
 * Carries the answer to a module availability query as a SafeParcelable with two fields: a flag
 * saying whether the requested modules are available, and an int status whose allowed values are
 * listed in AvailabilityStatus. The constructor marked with ConstructorAnnotation takes parameters
 * tagged with ids 1 and 2, and writeToParcel writes those same ids. Changing a field therefore
 * means keeping the annotations, the constructor and the writer in step.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.CreatorAnnotation(creator = "ModuleAvailabilityResponseCreator")
public class ModuleAvailabilityResponse extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ModuleAvailabilityResponse> CREATOR = new ModuleAvailabilityResponseCreator(0);
    @SafeParcelable.GetterAnnotation(getter = "getAvailabilityStatus", id = 2)
    public final int availabilityStatus;
    /**
     * This is id 1 in the parcel even though it is declared second; the ids, not declaration
     * order, tie each value to its constructor parameter.
     */
    @SafeParcelable.GetterAnnotation(getter = "areModulesAvailable", id = 1)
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

    @SafeParcelable.ConstructorAnnotation
    @KeepForSdk
    public ModuleAvailabilityResponse(@SafeParcelable.IdAnnotation(id = 1) boolean areModulesAvailable, @SafeParcelable.IdAnnotation(id = 2) int availabilityStatus) {
        super(0);
        this.modulesAvailable = areModulesAvailable;
        // The status is stored as given, with no check that it is 0, 1 or 2.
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
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out, 20293);
        // Each value is tagged with its id, so the reading side can hand it to the matching
        // constructor parameter.
        SafeParcelWriter.writeBoolean(out, 1, getModulesAvailable());
        SafeParcelWriter.writeInt(out, 2, getAvailabilityStatus());
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
