/*
 * Converts parcelable objects and lists to and from byte arrays so they can be carried in Intents,
 * Bundles or Base64 text. Single objects go through toBytes and fromBytes. Lists use one of two
 * formats: a Serializable ArrayList of per-item byte arrays, handled by the deprecated serialized
 * methods, or one byte array holding a typed list, written by marshallList and read by
 * unmarshallList. A reader must match the format its writer used, and the helpers that touch a
 * Parcel obtain a pooled one and recycle it after use.
 */
package parcel.helper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.sdk.Base64Codec;
import collect.Lists;
import com.google.android.gms.common.internal.Preconditions;
import keep.KeepAnnotation;

@KeepAnnotation
public final class ParcelHelper {
    @NonNull
    @KeepAnnotation
    public static <T extends ParcelableFields> T fromBytes(@NonNull byte[] bytes, @NonNull Parcelable.Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        Parcel ensure = Parcel.obtain();
        // unmarshall leaves the data position at the end of the copied bytes, so it is reset to 0
        // before the creator reads.
        ensure.unmarshall(bytes, 0, bytes.length);
        ensure.setDataPosition(0);
        T createFromParcel = creator.createFromParcel(ensure);
        ensure.recycle();
        return createFromParcel;
    }

    @KeepAnnotation
    @Nullable
    public static <T extends ParcelableFields> T readParcelableFromIntent(@NonNull Intent intent, @NonNull String str, @NonNull Parcelable.Creator<T> creator) {
        byte[] byteArrayExtra = intent.getByteArrayExtra(str);
        // A missing extra gives null instead of an empty result.
        if (byteArrayExtra == null) {
            return null;
        }
        return fromBytes(byteArrayExtra, creator);
    }

    @NonNull
    @KeepAnnotation
    public static <T extends ParcelableFields> T fromEncodedString(@NonNull String str, @NonNull Parcelable.Creator<T> creator) {
        // Inverse of toEncodedString: the text is decoded by Base64Codec and the bytes are handed
        // to fromBytes.
        return fromBytes(Base64Codec.decode(str), creator);
    }

    @Nullable
    @Deprecated
    public static <T extends ParcelableFields> ArrayList<T> readSerializedListFromBundle(@NonNull Bundle bundle, @NonNull String str, @NonNull Parcelable.Creator<T> creator) {
        // Expects an ArrayList of byte arrays, one per item, as written by
        // putSerializedListIntoBundle; the result list is pre-sized and keeps item order.
        ArrayList<byte[]> arrayList = (ArrayList) bundle.getSerializable(str);
        if (arrayList == null) {
            return null;
        }
        ArrayList<T> arrayList2 = new ArrayList<>(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList2.add(fromBytes(arrayList.get(i), creator));
        }
        return arrayList2;
    }

    @Nullable
    @KeepAnnotation
    public static <T extends ParcelableFields> ArrayList<T> readListFromBundle(@NonNull Bundle bundle, @NonNull String str, @NonNull Parcelable.Creator<T> creator) {
        // Reads the single-array format from putListIntoBundle; an absent key gives null.
        return unmarshallList(bundle.getByteArray(str), creator);
    }

    @Nullable
    public static <T extends ParcelableFields> ArrayList<T> unmarshallList(@Nullable byte[] bArr, @NonNull Parcelable.Creator<T> creator) {
        if (bArr == null) {
            return null;
        }
        // The finally block recycles the Parcel even if the creator throws while reading an item.
        Parcel obtain = Parcel.obtain();
        obtain.unmarshall(bArr, 0, bArr.length);
        obtain.setDataPosition(0);
        try {
            // An empty marshalled list yields an empty ArrayList, not null.
            ArrayList<T> arrayList = new ArrayList<>();
            obtain.readTypedList(arrayList, creator);
            return arrayList;
        } finally {
            obtain.recycle();
        }
    }

    @Nullable
    @Deprecated
    @KeepAnnotation
    public static <T extends ParcelableFields> ArrayList<T> readSerializedListFromIntent(@NonNull Intent intent, @NonNull String str, @NonNull Parcelable.Creator<T> creator) {
        // Intent counterpart of readSerializedListFromBundle, reading the format written by
        // putSerializedListIntoIntent.
        ArrayList<byte[]> arrayList = (ArrayList) intent.getSerializableExtra(str);
        if (arrayList == null) {
            return null;
        }
        ArrayList<T> arrayList2 = new ArrayList<>(arrayList.size());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            arrayList2.add(fromBytes(arrayList.get(i), creator));
        }
        return arrayList2;
    }

    @Nullable
    @KeepAnnotation
    public static <T extends ParcelableFields> ArrayList<T> readListFromIntent(@NonNull Intent intent, @NonNull String str, @NonNull Parcelable.Creator<T> creator) {
        return unmarshallList(intent.getByteArrayExtra(str), creator);
    }

    @Deprecated
    public static <T extends ParcelableFields> void putSerializedListIntoBundle(@NonNull Iterable<T> iterable, @NonNull Bundle bundle, @NonNull String str) {
        // Each item is marshalled on its own, so the matching reader decodes them one at a time.
        ArrayList<byte[]> arrayList = new ArrayList<>();
        for (T t : iterable) {
            arrayList.add(toBytes(t));
        }
        bundle.putSerializable(str, arrayList);
    }

    public static <T extends ParcelableFields> void putListIntoBundle(@NonNull Iterable<T> iterable, @NonNull Bundle bundle, @NonNull String str) {
        // Writes the whole list into one byte array; read it back with readListFromBundle.
        bundle.putByteArray(str, marshallList(iterable));
    }

    @KeepAnnotation
    @Deprecated
    public static <T extends ParcelableFields> void putSerializedListIntoIntent(@NonNull Iterable<T> iterable, @NonNull Intent intent, @NonNull String str) {
        ArrayList<byte[]> arrayList = new ArrayList<>();
        for (T t : iterable) {
            arrayList.add(toBytes(t));
        }
        intent.putExtra(str, arrayList);
    }

    @KeepAnnotation
    public static <T extends ParcelableFields> void putListIntoIntent(@NonNull Iterable<T> iterable, @NonNull Intent intent, @NonNull String str) {
        // Stores the byte array from marshallList, which is the form readListFromIntent expects.
        intent.putExtra(str, marshallList(iterable));
    }

    @NonNull
    @KeepAnnotation
    public static <T extends ParcelableFields> byte[] toBytes(@NonNull T t) {
        Parcel obtain = Parcel.obtain();
        t.writeToParcel(obtain, 0);
        // marshall copies the written data out, which lets the Parcel be recycled right after.
        byte[] bArr = obtain.marshall();
        obtain.recycle();
        return bArr;
    }

    @KeepAnnotation
    public static <T extends ParcelableFields> void putParcelableIntoIntent(@NonNull T t, @NonNull Intent intent, @NonNull String str) {
        // Read back with readParcelableFromIntent using the same key.
        intent.putExtra(str, toBytes(t));
    }

    @NonNull
    @KeepAnnotation
    public static <T extends ParcelableFields> String toEncodedString(@NonNull T t) {
        return Base64Codec.encode(toBytes(t));
    }

    public static byte[] marshallList(Iterable iterable) {
        Parcel obtain = Parcel.obtain();
        try {
            // Lists.toList turns the Iterable into a List for writeTypedList, which writes an item
            // count followed by the items.
            obtain.writeTypedList(Lists.toList(iterable));
            return obtain.marshall();
        } finally {
            obtain.recycle();
        }
    }
}
