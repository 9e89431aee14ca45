package app.converter;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.helper.ParcelWriter;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;

/**
 * Parcelled as version, key and value under field ids 1 to 3, which the creator must match.
 */
@ParcelableFields.ClassAnnotation(creator = "StringToIntConverterEntryCreator")
public final class StringToIntConverterEntry extends ParcelableBase {
    public static final Parcelable.Creator<StringToIntConverterEntry> CREATOR = new StringToIntConverterEntryCreator(0);

    /**
     * Versioning of the parcelable
     */
    @ParcelableFields.VersionAnnotation(id = 1)
    public final int version;

    @ParcelableFields.GetterAnnotation(id = 2)
    public final String key;

    @ParcelableFields.GetterAnnotation(id = 3)
    public final int value;

    @ParcelableFields.ConstructorAnnotation
    public StringToIntConverterEntry(
            @ParcelableFields.IdAnnotation(id = 1) int version,
            @ParcelableFields.IdAnnotation(id = 2) String key,
            @ParcelableFields.IdAnnotation(id = 3) int value) {
        super(0);
        this.version = version;
        this.key = key;
        this.value = value;
    }

    /**
     * Convenience constructor used when writing a converter; the version is always 1.
     */
    public StringToIntConverterEntry(String key, int value) {
        super(0);
        this.version = 1;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.version);
        // The key is written with the flag false; the creator reads it back as a String that may
        // be null.
        ParcelWriter.writeString(parcel, 2, this.key, false);
        ParcelWriter.writeInt(parcel, 3, this.value);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
