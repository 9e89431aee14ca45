/*
 * Describes one progress report for an install session: its session id, an InstallState code,
 * optional downloaded and total byte counts, and an error code. The object travels as a
 * SafeParcelable with fields 1 to 5. The constructor also derives a Progress from the byte counts;
 * Progress is not parceled, so the reading side derives it again through the same constructor.
 * ModuleStatusListener receives these objects through onStatusUpdate.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import checks.Checks;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.CreatorAnnotation(creator = "ModuleInstallStatusUpdateCreator")
public class ModuleInstallStatusUpdate extends AbstractSafeParcelable {
    @NonNull
    public static final Parcelable.Creator<ModuleInstallStatusUpdate> CREATOR = new ValuePairCreator(0);
    /**
     * Fields are declared in id order 5, 2, 1; the order in the parcel comes from the ids that
     * writeToParcel uses, not from this order.
     */
    @SafeParcelable.GetterAnnotation(getter = "getErrorCode", id = 5)
    public final int errorCode;
    @SafeParcelable.GetterAnnotation(getter = "getInstallState", id = 2)
    @InstallState
    public final int installState;
    @SafeParcelable.GetterAnnotation(getter = "getSessionId", id = 1)
    public final int sessionId;
    /**
     * Derived from the two byte counts rather than parceled itself; it is rebuilt when the object
     * is read back.
     */
    @Nullable
    public final Progress progress;
    @Nullable
    @SafeParcelable.GetterAnnotation(getter = "getBytesDownloaded", id = 3)
    public final Long bytesDownloaded;
    @Nullable
    @SafeParcelable.GetterAnnotation(getter = "getTotalBytesToDownload", id = 4)
    public final Long totalBytesToDownload;

    /**
     * Progress holds only the raw counts and computes no fraction, so callers divide
     * bytesDownloaded by totalBytes themselves.
     */
    public static class Progress {
        public final long totalBytes;
        public final long bytesDownloaded;

        /**
         * Parameters come as downloaded first and total second, the reverse of the order the
         * fields are declared in.
         */
        public Progress(long bytesDownloaded, long totalBytes) {
            // The total is validated before the fields are set, so an invalid total never produces
            // a Progress.
            Checks.validate(totalBytes);
            this.bytesDownloaded = bytesDownloaded;
            this.totalBytes = totalBytes;
        }

        public long getBytesDownloaded() {
            return this.bytesDownloaded;
        }

        public long getTotalBytes() {
            return this.totalBytes;
        }
    }

    @Retention(RetentionPolicy.CLASS)
    public @interface InstallState {
        /**
         * In numeric order the codes run 0 unknown, 1 pending, 2 downloading, 3 downloaded, 4
         * installing, 5 installed, 6 failed, 7 canceled.
         */
        public static final int STATE_CANCELED = 7;
        public static final int STATE_DOWNLOADED = 3;
        public static final int STATE_DOWNLOADING = 2;
        public static final int STATE_FAILED = 6;
        public static final int STATE_INSTALLED = 5;
        public static final int STATE_INSTALLING = 4;
        public static final int STATE_PENDING = 1;
        public static final int STATE_UNKNOWN = 0;
    }

    @SafeParcelable.ConstructorAnnotation
    @KeepForSdk
    public ModuleInstallStatusUpdate(@SafeParcelable.IdAnnotation(id = 1) int sessionId, @InstallState @SafeParcelable.IdAnnotation(id = 2) int installState, @Nullable @SafeParcelable.IdAnnotation(id = 3) Long bytesDownloaded, @Nullable @SafeParcelable.IdAnnotation(id = 4) Long totalBytesToDownload, @SafeParcelable.IdAnnotation(id = 5) int errorCode) {
        super(0);
        Progress progress;
        this.sessionId = sessionId;
        this.installState = installState;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        // Both byte counts are kept even when progress ends up null, so writeToParcel still sends
        // them.
        this.errorCode = errorCode;
        // Progress is only known when both byte counts are present and the total is non-zero.
        if (bytesDownloaded == null || totalBytesToDownload == null || totalBytesToDownload.longValue() == 0) {
            // A case such as (100, 0) lands here. By contrast, a downloaded count larger than the
            // total still builds a Progress, because only the total goes to Checks.validate.
            progress = null;
        } else {
            // For example 512 of 2048 bytes gives a progress of 512/2048; a total of 0 yields no
            // progress, which avoids dividing by zero later.
            progress = new Progress(bytesDownloaded.longValue(), totalBytesToDownload.longValue());
        }
        this.progress = progress;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    @InstallState
    public int getInstallState() {
        return this.installState;
    }

    @Nullable
    public Progress getProgress() {
        // Callers must handle null here, which is returned when either count is missing or the
        // total is 0, even if the counts themselves are present.
        return this.progress;
    }

    public int getSessionId() {
        return this.sessionId;
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(out, 20293);
        SafeParcelWriter.writeInt(out, 1, getSessionId());
        SafeParcelWriter.writeInt(out, 2, getInstallState());
        // Null byte counts are skipped rather than written, so they read back as null.
        SafeParcelWriter.writeLongObject(out, 3, this.bytesDownloaded, false);
        SafeParcelWriter.writeLongObject(out, 4, this.totalBytesToDownload, false);
        // The error code is always written, so 0 comes back as an explicit value.
        SafeParcelWriter.writeInt(out, 5, getErrorCode());
        SafeParcelWriter.finishObjectHeader(out, beginObjectHeader);
    }
}
