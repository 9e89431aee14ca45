/*
 * Reports the outcome of an install request as a SafeParcelable with two fields. Field 1 is the
 * session id and field 2 says whether the listener should be unregistered. The one-argument
 * constructor is for senders that only have a session id, and it fixes the flag to false, the same
 * default a reader applies when field 2 is missing.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.CreatorAnnotation(creator = "ModuleInstallResponseCreator")
public class ModuleInstallResponse extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ModuleInstallResponse> CREATOR = new ModuleInstallResponseCreator(0);
    @SafeParcelable.GetterAnnotation(getter = "getSessionId", id = 1)
    public final int sessionId;
    /**
     * A parcel that lacks field 2 defaults to false.
     */
    @SafeParcelable.GetterAnnotation(defaultValue = "false", getter = "getShouldUnregisterListener", id = 2)
    public final boolean shouldUnregisterListener;

    @SafeParcelable.ConstructorAnnotation
    public ModuleInstallResponse(@SafeParcelable.IdAnnotation(id = 1) int sessionId, @SafeParcelable.IdAnnotation(id = 2) boolean shouldUnregisterListener) {
        super(0);
        this.sessionId = sessionId;
        this.shouldUnregisterListener = shouldUnregisterListener;
    }

    @KeepForSdk
    public ModuleInstallResponse(int sessionId) {
        // Delegates so the fields are set in one place; for example, new ModuleInstallResponse(7)
        // gives sessionId 7 and shouldUnregisterListener false.
        this(sessionId, false);
    }

    /**
     * Session id 0 means no install session was started, as when nothing needed installing.
     */
    public boolean hasNoSession() {
        // Any non-zero id, negative ones included, counts as having a session.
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
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out, 20293);
        // writeInt always writes its value, so a session id of 0 comes back as a written 0 rather
        // than as a missing field.
        SafeParcelWriter.writeInt(out, 1, getSessionId());
        // Reads the field directly; the written value is the same as
        // getShouldUnregisterListener().
        SafeParcelWriter.writeBoolean(out, 2, this.shouldUnregisterListener);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
