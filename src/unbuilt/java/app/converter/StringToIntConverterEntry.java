/*
 * One key/value pair of a StringToIntConverter together with its own version. The converter builds
 * a list of these to parcel its forward map. Each entry writes version, key and value as fields 1,
 * 2 and 3, and StringToIntConverterEntryCreator reads the same ids back.
 */
package app.converter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

@SafeParcelable.ClassAnnotation(creator = "StringToIntConverterEntryCreator")
public final class StringToIntConverterEntry extends AbstractSafeParcelable {
    /**
     * Read side of writeToParcel, used through the two-argument-plus-version constructor.
     */
    public static final Parcelable.Creator<StringToIntConverterEntry> CREATOR = new StringToIntConverterEntryCreator(0);

    /**
     * Versioning of the parcelable
     */
    @SafeParcelable.VersionAnnotation(id = 1)
    public final int version;

    @SafeParcelable.GetterAnnotation(id = 2)
    public final String key;

    @SafeParcelable.GetterAnnotation(id = 3)
    public final int value;

    /**
     * Used when reading from a parcel; keeps whatever version was read, 0 if field 1 was absent.
     */
    @SafeParcelable.ConstructorAnnotation
    public StringToIntConverterEntry(
            @SafeParcelable.IdAnnotation(id = 1) int version,
            @SafeParcelable.IdAnnotation(id = 2) String key,
            @SafeParcelable.IdAnnotation(id = 3) int value) {
        super(0);
        this.version = version;
        this.key = key;
        this.value = value;
    }

    /**
     * Used by StringToIntConverter.writeToParcel; always sets version 1.
     */
    public StringToIntConverterEntry(String key, int value) {
        super(0);
        this.version = 1;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // The key goes in as field 2 and the value as field 3, matching the ids the creator
        // switches on.
        SafeParcelWriter.writeString(parcel, 2, this.key, false);
        SafeParcelWriter.writeInt(parcel, 3, this.value);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
