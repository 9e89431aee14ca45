package app.converter;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import com.google.android.gms.common.server.response.a_2;

import parcel.helper.ParcelWriter;
import parcel.helper.ParcelableBase;
import parcel.helper.ParcelableFields;

import annotation.BinderConfig;
import annotation.MaybeNull;

import keep.KeepAnnotation;

import returnvalue.ChainableAnnotation;

/**
 * <p>Converter between String value and Integer constant</p>
 */
@KeepAnnotation
@ParcelableFields.ClassAnnotation(creator = "StringToIntConverterCreator")
public final class StringToIntConverter extends ParcelableBase implements a_2.b_2<String, Integer> {
    /**
     * Two-way map between strings and ints, parcelled as a version plus a list of entries.
     */
    @BinderConfig
    public static final Parcelable.Creator<StringToIntConverter> CREATOR = new StringToIntConverterCreator(0);
    @ParcelableFields.VersionAnnotation(id = 1)
    public final int version;
    public final HashMap stringToIntMap;
    public final SparseArray intToStringMap;

    @KeepAnnotation
    public StringToIntConverter() {
        super(0);
        this.version = 1;
        this.stringToIntMap = new HashMap();
        this.intToStringMap = new SparseArray();
    }

    /**
     * Rebuilds both maps from parcelled entries; entries must be non-null and contain only
     * StringToIntConverterEntry objects, or this throws.
     */
    @ParcelableFields.ConstructorAnnotation
    public StringToIntConverter(
            @ParcelableFields.IdAnnotation(id = 1) int versionCode,
            @ParcelableFields.IdAnnotation(id = 2) ArrayList entries) {
        super(0);
        this.version = versionCode;
        this.stringToIntMap = new HashMap();
        this.intToStringMap = new SparseArray();
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            StringToIntConverterEntry entry = (StringToIntConverterEntry) entries.get(i);
            addEntry(entry.key, entry.value);
        }
    }

    @MaybeNull
    @Override
    public final Object I0(@BinderConfig Object value) {
        String key = (String) value;
        Integer result = (Integer) this.stringToIntMap.get(key);
        if (result == null) {
            result = (Integer) this.stringToIntMap.get("gms_unknown");
        }
        return result;
    }

    /**
     * A repeated key or value overwrites the old mapping in one direction only, so the two maps
     * can disagree, e.g. adding ("a",1) then ("b",1) leaves "a" still mapped to 1.
     */
    @ChainableAnnotation
    @KeepAnnotation
    @BinderConfig
    public StringToIntConverter addEntry(@BinderConfig String key, int value) {
        this.stringToIntMap.put(key, value);
        this.intToStringMap.put(value, key);
        return this;
    }

    @Override
    public final int g() {
        return 7;
    }

    @Override
    public final int j() {
        return 0;
    }

    @BinderConfig
    @Override
    public final Object q0(@BinderConfig Object value) {
        Integer number = (Integer) value;
        String key = (String) this.intToStringMap.get(number.intValue());
        return (key == null && this.stringToIntMap.containsKey("gms_unknown")) ? "gms_unknown" : key;
    }

    /**
     * Writes out the fields of the {@link StringToIntConverter} class as the contents of the parcelable
     */
    @Override
    public final void writeToParcel(@BinderConfig Parcel parcel, int flags) {
        // Only stringToIntMap is written; the reverse map is rebuilt on read by addEntry.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, this.version);
        ArrayList entries = new ArrayList();
        for (String key : (Set<String>) this.stringToIntMap.keySet()) {
            entries.add(new StringToIntConverterEntry(key, ((Integer) this.stringToIntMap.get(key)).intValue()));
        }
        ParcelWriter.writeTypedList(parcel, 2, entries, false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
