/*
 * Wraps the PendingIntent returned for an install as a SafeParcelable with the single field id 1.
 * The intent may be null. writeToParcel writes it through SafeParcelWriter, and the annotated
 * constructor rebuilds the object from that field.
 */
package app.parcel;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.CreatorAnnotation(creator = "ModuleInstallIntentResponseCreator")
public class ModuleInstallIntentResponse extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ModuleInstallIntentResponse> CREATOR = new ModuleInstallIntentResponseCreator(0);
    @SafeParcelable.GetterAnnotation(getter = "getPendingIntent", id = 1)
    @Nullable
    public final PendingIntent pendingIntent;

    @SafeParcelable.ConstructorAnnotation
    @KeepForSdk
    public ModuleInstallIntentResponse(@Nullable @SafeParcelable.IdAnnotation(id = 1) PendingIntent pendingIntent) {
        super(0);
        this.pendingIntent = pendingIntent;
    }

    @Nullable
    public PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        // The returned position marks where the header began; finishObjectHeader needs it to fill
        // in the object's size after the fields are written.
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out, 20293);
        // The final false means a null intent is not written, so the reader keeps the null it
        // starts with.
        SafeParcelWriter.writeParcelable(out, 1, getPendingIntent(), flags, false);
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
