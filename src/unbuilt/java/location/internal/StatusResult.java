/*
 * A parcelable Result that holds one Status. The Status is written as field 1 inside an object
 * header and read back by StatusResultCreator, which passes it to the annotated constructor.
 * DEFAULT wraps Status.k0 for callers that need a ready-made instance.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields.ConstructorAnnotation;
import parcel.helper.ParcelableFields.CreatorAnnotation;
import parcel.helper.ParcelableFields.GetterAnnotation;
import parcel.helper.ParcelableFields.IdAnnotation;
import parcel.helper.ParcelableFields.VersionAnnotation;
import parcel.helper.ParcelWriter;
import results.Result;

@CreatorAnnotation(creator = "FusedLocationProviderResultCreator")
@VersionAnnotation(1000)
public final class StatusResult extends ParcelableBase implements Result
{
    public static final StatusResult DEFAULT = new StatusResult(Status.k0);
    public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator(0);
    /**
     * This can be null when the object was read from a parcel that lacks field 1, because the
     * creator then passes null.
     */
    @GetterAnnotation(getter = "getStatus", id = 1)
    public final Status status;

    @ConstructorAnnotation
    public StatusResult(@IdAnnotation(id = 1) final Status status) {
        super(0);
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return this.status;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Id 1 must match the id that StatusResultCreator checks, and the start returned here
        // closes the header in finishObjectHeader.
        final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.status, flags, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
