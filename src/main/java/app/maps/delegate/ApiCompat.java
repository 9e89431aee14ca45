/*
 * Holds one volatile, replaceable delegate reference, preset to a DefaultMarker, and two static
 * compat hooks.
 */
package app.maps.delegate;

import android.annotation.TargetApi;

public final class ApiCompat {

    public static volatile ApiCompatDelegate instance = new DefaultMarker(0);

    public static void applyCompat(int version) {
        // Intentionally empty.
    }

    @TargetApi(28)
    public static void enableApi28() {
        // Intentionally empty.
    }
}
