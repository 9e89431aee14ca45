package version;

import androidx.annotation.Nullable;

import xq0.y_2;

public final class KotlinVersionDetector {

    @Nullable
    public static String getKotlinVersion() {
        // Returns null instead of throwing when the referenced class is not on the classpath.
        try {
            return y_2.l0.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
