/*
 * Reads one column of the cursor's current row as a nullable value, so that SQL NULL stays
 * distinct from real data. Every helper calls isNull first and returns null for NULL. Otherwise it
 * returns the matching typed getter's result, boxed where that getter returns a primitive.
 */
package app.database;

import android.database.Cursor;

import org.jetbrains.annotations.NotNull;
import androidx.annotation.Nullable;

public final class CursorExtensionsKt {

    @Nullable
    public static final String getStringOrNull(@NotNull Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Nullable
    public static final Integer getIntOrNull(@NotNull Cursor cursor, int index) {
        // A primitive int cannot hold null, so without the isNull check a NULL column and a stored
        // number would reach callers looking alike; the boxed Integer is what carries that
        // difference.
        return cursor.isNull(index) ? null : Integer.valueOf(cursor.getInt(index));
    }

    @Nullable
    public static final Short getShortOrNull(@NotNull Cursor cursor, int index) {
        return cursor.isNull(index) ? null : Short.valueOf(cursor.getShort(index));
    }

    @Nullable
    public static final Float getFloatOrNull(@NotNull Cursor cursor, int index) {
        return cursor.isNull(index) ? null : Float.valueOf(cursor.getFloat(index));
    }

    @Nullable
    public static final Long getLongOrNull(@NotNull Cursor cursor, int index) {
        return cursor.isNull(index) ? null : Long.valueOf(cursor.getLong(index));
    }

    @Nullable
    public static final Double getDoubleOrNull(@NotNull Cursor cursor, int index) {
        return cursor.isNull(index) ? null : Double.valueOf(cursor.getDouble(index));
    }

    @Nullable
    public static final byte[] getBlobOrNull(@NotNull Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getBlob(index);
    }
}
