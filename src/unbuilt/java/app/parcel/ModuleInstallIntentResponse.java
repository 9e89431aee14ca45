package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import annotation.NonNull;
import annotation.Nullable;

import marker.KeepMarker;

import parcel.helper.ParcelWriter;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;

@ParcelableFields.CreatorAnnotation(creator = "ModuleInstallIntentResponseCreator")
public class ModuleInstallIntentResponse extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ModuleInstallIntentResponse> CREATOR = new ModuleInstallIntentResponseCreator(0);
    @ParcelableFields.GetterAnnotation(getter = "getPendingIntent", id = 1)
    @Nullable
    public final PendingIntent pendingIntent;

    @ParcelableFields.ConstructorAnnotation
    @KeepMarker
    public ModuleInstallIntentResponse(@Nullable @ParcelableFields.IdAnnotation(id = 1) PendingIntent pendingIntent) {
        super(0);
        this.pendingIntent = pendingIntent;
    }

    @Nullable
    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(out, 20293);
        // The final false means a null intent is not written, so the reader keeps the null it
        // starts with.
        ParcelWriter.writeParcelable(out, 1, getPendingIntent(), flags, false);
        ParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
