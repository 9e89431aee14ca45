/*
 * Reports the Kotlin standard library version at runtime, or null when catching
 * NoClassDefFoundError shows it is absent.
 */
package version;

import androidx.annotation.Nullable;

import kotlin.KotlinVersion;

public final class KotlinVersionDetector {

    @Nullable
    public static String getKotlinVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
