/*
 * Two-way map between string keys and int values. The keys are kept in a HashMap and the values in
 * a SparseArray, and addEntry updates both. I0 turns a string into an int and q0 turns an int into
 * a string; both fall back to the entry stored under gms_unknown. To parcel it, writeToParcel
 * writes the version as field 1 and a list of StringToIntConverterEntry as field 2.
 * StringToIntConverterCreator reads them back and the list constructor replays each entry through
 * addEntry, which rebuilds both maps.
 */
package app.converter;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import com.google.android.gms.common.server.response.a_2;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import keep.KeepAnnotation;

import returnvalue.ChainableAnnotation;

/**
 * <p>Converter between String value and Integer constant</p>
 */
@KeepAnnotation
@SafeParcelable.ClassAnnotation(creator = "StringToIntConverterCreator")
public final class StringToIntConverter extends AbstractSafeParcelable implements a_2.b_2<String, Integer> {
    /**
     * Read side of writeToParcel; builds instances through the list constructor.
     */
    @NonNull
    public static final Parcelable.Creator<StringToIntConverter> CREATOR = new StringToIntConverterCreator(0);
    @SafeParcelable.VersionAnnotation(id = 1)
    public final int version;
    /**
     * Forward map from key to value, and the only source writeToParcel reads.
     */
    public final HashMap stringToIntMap;
    /**
     * Reverse map from value to key; only addEntry writes to it.
     */
    public final SparseArray intToStringMap;

    /**
     * Starts empty at version 1; entries are added with chained addEntry calls.
     */
    @KeepAnnotation
    public StringToIntConverter() {
        super(0);
        this.version = 1;
        this.stringToIntMap = new HashMap();
        this.intToStringMap = new SparseArray();
    }

    @SafeParcelable.ConstructorAnnotation
    public StringToIntConverter(
            @SafeParcelable.IdAnnotation(id = 1) int versionCode,
            @SafeParcelable.IdAnnotation(id = 2) ArrayList entries) {
        super(0);
        this.version = versionCode;
        this.stringToIntMap = new HashMap();
        this.intToStringMap = new SparseArray();
        int size = entries.size();
        // Each entry is replayed through addEntry, so both maps are rebuilt and a later duplicate
        // key or value replaces the earlier one.
        for (int i = 0; i < size; i++) {
            StringToIntConverterEntry entry = (StringToIntConverterEntry) entries.get(i);
            addEntry(entry.key, entry.value);
        }
    }

    @Nullable
    @Override
    public final Object I0(@NonNull Object value) {
        String key = (String) value;
        Integer result = (Integer) this.stringToIntMap.get(key);
        // Falls back to the gms_unknown value when the key is absent, and gives null if that is
        // absent too; for example, with a->1 and gms_unknown->0, "b" gives 0.
        if (result == null) {
            result = (Integer) this.stringToIntMap.get("gms_unknown");
        }
        return result;
    }

    @ChainableAnnotation
    @KeepAnnotation
    @NonNull
    public StringToIntConverter addEntry(@NonNull String key, int value) {
        // Reusing a key replaces its forward value but keeps the old reverse entry: after ("a",1)
        // then ("a",2), both 1 and 2 map back to "a".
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

    @NonNull
    @Override
    public final Object q0(@NonNull Object value) {
        Integer number = (Integer) value;
        String key = (String) this.intToStringMap.get(number.intValue());
        // An unmapped value gives gms_unknown only if that key is registered, otherwise null; for
        // example, if 5 is unmapped, 5 gives gms_unknown.
        return (key == null && this.stringToIntMap.containsKey("gms_unknown")) ? "gms_unknown" : key;
    }

    /**
     * Writes out the fields of the {@link StringToIntConverter} class as the contents of the parcelable
     */
    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // Entries come only from the forward map, in HashMap iteration order; the reverse map is
        // rebuilt when the list is read back.
        ArrayList entries = new ArrayList();
        for (String key : (Set<String>) this.stringToIntMap.keySet()) {
            entries.add(new StringToIntConverterEntry(key, ((Integer) this.stringToIntMap.get(key)).intValue()));
        }
        SafeParcelWriter.writeTypedList(parcel, 2, entries, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
