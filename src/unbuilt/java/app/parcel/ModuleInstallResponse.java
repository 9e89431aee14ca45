package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.NonNull;

import marker.KeepMarker;

import parcel.helper.ParcelWriter;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;

@ParcelableFields.CreatorAnnotation(creator = "ModuleInstallResponseCreator")
public class ModuleInstallResponse extends ParcelableBase {
    @NonNull
    public static final Parcelable.Creator<ModuleInstallResponse> CREATOR = new ModuleInstallResponseCreator(0);
    @ParcelableFields.GetterAnnotation(getter = "getSessionId", id = 1)
    public final int sessionId;
    /**
     * A parcel that lacks field 2 defaults to false.
     */
    @ParcelableFields.GetterAnnotation(defaultValue = "false", getter = "getShouldUnregisterListener", id = 2)
    public final boolean shouldUnregisterListener;

    @ParcelableFields.ConstructorAnnotation
    public ModuleInstallResponse(@ParcelableFields.IdAnnotation(id = 1) int sessionId, @ParcelableFields.IdAnnotation(id = 2) boolean shouldUnregisterListener) {
        super(0);
        this.sessionId = sessionId;
        this.shouldUnregisterListener = shouldUnregisterListener;
    }

    @KeepMarker
    public ModuleInstallResponse(int sessionId) {
        this(sessionId, false);
    }

    /**
     * Session id 0 means no install session was started, as when nothing needed installing.
     */
    public boolean hasNoSession() {
        return this.sessionId == 0;
    }

    public int getSessionId() {
        return this.sessionId;
    }

    public final boolean getShouldUnregisterListener() {
        return this.shouldUnregisterListener;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        int beginObjectHeader = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeInt(out, 1, getSessionId());
        // Reads the field directly; the written value is the same as
        // getShouldUnregisterListener().
        ParcelWriter.writeBoolean(out, 2, this.shouldUnregisterListener);
        ParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
