/*
 * Reads an SDK extension version through a singleton: on API level 30 and above, the outer a()
 * delegates to the nested a_3, whose SdkExtensions call exists only from that level; below 30 it
 * returns 0 without touching that API.
 */
package i9;

import android.os.Build;
import android.os.ext.SdkExtensions;
import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;
import org.jetbrains.annotations.NotNull;

public final class a_2 {

    @NotNull
    public static final a_2 a = new a_2();

    public a_2() {
    }

    public final int a() {
        if (Build.VERSION.SDK_INT >= 30) {
            return a_3.a.a();
        } else {
            return 0;
        }
    }

    @RequiresApi(30)
    public static final class a_3 {

        @NotNull
        public static final a_3 a = new a_3();

        public a_3() {
        }

        @DoNotInline
        public final int a() {
            // 1000000 is the extension id of the ad services module
            return SdkExtensions.getExtensionVersion(1000000);
        }

    }
}
