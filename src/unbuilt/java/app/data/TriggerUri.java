/*
 * Parcelable value holding a URI string, an event time and a trigger type under ids 1, 2 and 3.
 * The annotated constructor is the one used for parcel reading, and writeToParcel writes the same
 * three ids in the same order, so the annotations, constructor parameters and write calls must
 * stay matched.
 */
package app.data;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;
import parcel.helper.ParcelWriter;

@ParcelableFields.CreatorAnnotation(creator = "TriggerUriParcelCreator")
public final class TriggerUri extends ParcelableBase {
    public static final Parcelable.Creator<TriggerUri> CREATOR = new TriggerUriCreator(0);
    @ParcelableFields.GetterAnnotation(id = 1)
    public final String uri;
    @ParcelableFields.GetterAnnotation(id = 2)
    public final long eventTime;
    @ParcelableFields.GetterAnnotation(id = 3)
    public final int triggerType;

    @ParcelableFields.ConstructorAnnotation
    public TriggerUri(@ParcelableFields.IdAnnotation(id = 1) String uri, @ParcelableFields.IdAnnotation(id = 2) long eventTime, @ParcelableFields.IdAnnotation(id = 3) int triggerType) {
        super(0);
        this.uri = uri;
        this.eventTime = eventTime;
        this.triggerType = triggerType;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Pairs with finishObjectHeader below, which takes the returned start position after the
        // three field writes.
        int headerStart = ParcelWriter.beginObjectHeader(out, 20293);

        ParcelWriter.writeString(out, 1, this.uri, false);
        ParcelWriter.writeLong(out, 2, this.eventTime);
        ParcelWriter.writeInt(out, 3, this.triggerType);
        ParcelWriter.finishObjectHeader(out, headerStart);
    }
}
