/*
 * Creates a CursorWindow. create checks SDK_INT and passes the caller's maxSize to the platform
 * only on API 28 and later, reaching the newer constructor through the nested class.
 */
package app.database;

import android.database.CursorWindow;
import android.os.Build;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public final class CursorWindowCompat {

    @NonNull
    public static CursorWindow create(@Nullable String name, long maxSize) {
        if (Build.VERSION.SDK_INT >= 28) {
            return CursorWindowApi28.create(name, maxSize);
        }
        // Before API 28 the window size cannot be chosen.
        return new CursorWindow(name);
    }

    @RequiresApi(28)
    public static class CursorWindowApi28 {

        /**
         * Keeping the two-argument constructor inside this API 28 class stops older devices from
         * resolving it.
         */
        @DoNotInline
        public static CursorWindow create(String name, long maxSize) {
            return new CursorWindow(name, maxSize);
        }
    }
}
