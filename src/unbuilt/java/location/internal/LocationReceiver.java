/*
 * A parcelable description of where location results go: a binder listener, or a PendingIntent,
 * tagged by an int type. The static factories choose the type and fill only the fields that match
 * it. writeToParcel writes six fields under ids 1 to 6, and LocationReceiverCreator reads them
 * back by the same ids and passes them to the public constructor, so both sides must keep the ids
 * in step.
 */
package location.internal;

import android.app.PendingIntent;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import app.location2.LocationCallbackListener;
import app.location2.LocationUpdateListener;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields.ConstructorAnnotation;
import parcel.helper.ParcelableFields.CreatorAnnotation;
import parcel.helper.ParcelableFields.GetterAnnotation;
import parcel.helper.ParcelableFields.IdAnnotation;
import parcel.helper.ParcelWriter;

@CreatorAnnotation(creator = "LocationReceiverCreator")
public final class LocationReceiver extends ParcelableBase
{
    /**
     * The creator ends in the public constructor, so the module-id rule there also applies to
     * objects received from a parcel.
     */
    public static final Parcelable.Creator<LocationReceiver> CREATOR = new LocationReceiverCreator(0);
    /**
     * The factories use 1 for a LocationUpdateListener binder, 2 for a LocationCallbackListener
     * binder and 3 for a PendingIntent.
     */
    @GetterAnnotation(getter = "getType", id = 1)
    public final int type;
    /**
     * In both binder factories this field holds the optional IInterface argument, not the
     * listener, and it is null when that argument is null.
     */
    @Nullable
    @GetterAnnotation(getter = "getOldBinderReceiver", id = 2)
    public final IBinder oldBinderReceiver;
    /**
     * Holds the listener binder for types 1 and 2, and is null for type 3.
     */
    @Nullable
    @GetterAnnotation(getter = "getBinderReceiver", id = 3)
    public final IBinder binderReceiver;
    /**
     * Only the type 3 factory sets this field.
     */
    @Nullable
    @GetterAnnotation(getter = "getPendingIntentReceiver", id = 4)
    public final PendingIntent pendingIntentReceiver;
    @Nullable
    @GetterAnnotation(getter = "getModuleId", id = 5)
    public final String moduleId;
    /**
     * Types 1 and 2 take this from the last factory argument; the PendingIntent factory leaves it
     * null.
     */
    @Nullable
    @GetterAnnotation(getter = "getListenerId", id = 6)
    public final String listenerId;

    @ConstructorAnnotation
    public LocationReceiver(@IdAnnotation(id = 1) final int type, @IdAnnotation(id = 2) @Nullable final IBinder oldBinderReceiver, @IdAnnotation(id = 3) @Nullable final IBinder binderReceiver, @IdAnnotation(id = 4) @Nullable final PendingIntent pendingIntentReceiver, @IdAnnotation(id = 5) @Nullable final String moduleId, @IdAnnotation(id = 6) @Nullable final String listenerId) {
        super(0);
        this.type = type;
        this.oldBinderReceiver = oldBinderReceiver;
        this.binderReceiver = binderReceiver;
        this.pendingIntentReceiver = pendingIntentReceiver;
        // The module id is dropped on Android 11 and later.
        this.moduleId = ((Build.VERSION.SDK_INT >= 30) ? null : moduleId);
        this.listenerId = listenerId;
    }

    /**
     * Builds a type 1 receiver. Both the listener and a non-null interface1 are cast to IBinder
     * and throw ClassCastException if they are not binders; the module id passed in is null.
     */
    public static LocationReceiver createForBinder(@Nullable final IInterface interface1, final LocationUpdateListener listener, @Nullable final String s, @Nullable final String s2) {
        LocationReceiver receiver;
        receiver = new LocationReceiver(1, interface1 == null ? null : (IBinder) interface1, (IBinder) listener, null, null, s2);
        return receiver;
    }

    /**
     * Has the same layout as createForBinder but is tagged type 2 and carries a
     * LocationCallbackListener as the binder.
     */
    public static LocationReceiver createForOldBinder(@Nullable final IInterface interface1, final LocationCallbackListener locationCallbackListener, @Nullable final String s, @Nullable final String s2) {
        LocationReceiver receiver;
        receiver = new LocationReceiver(2, interface1 == null ? null : (IBinder) interface1, (IBinder) locationCallbackListener, null, null, s2);
        return receiver;
    }

    /**
     * Builds a type 3 receiver that carries only the PendingIntent, so the module id and listener
     * id stay null.
     */
    public static LocationReceiver createForPendingIntent(final PendingIntent pendingIntent, @Nullable final String s, @Nullable final String s2) {
        return new LocationReceiver(3, null, null, pendingIntent, null, null);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The returned start position must be passed to finishObjectHeader once every field has
        // been written.
        final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // These ids must match the case labels in LocationReceiverCreator; a field written under
        // another number would be read into a different field.
        ParcelWriter.writeInt(parcel, 1, this.type);
        ParcelWriter.writeIBinder(parcel, 2, this.oldBinderReceiver, false);
        ParcelWriter.writeIBinder(parcel, 3, this.binderReceiver, false);
        ParcelWriter.writeParcelable(parcel, 4, this.pendingIntentReceiver, flags, false);
        ParcelWriter.writeString(parcel, 5, this.moduleId, false);
        ParcelWriter.writeString(parcel, 6, this.listenerId, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
