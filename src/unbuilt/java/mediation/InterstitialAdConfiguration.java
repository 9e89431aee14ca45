/*
 * Interstitial ad configuration with no fields of its own. Each of its two constructors hands the
 * same ten values to AdConfiguration, so an instance differs from the base only by its type. It
 * matches the banner and rewarded configurations exactly.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import annotation.NonNull;
import annotation.Nullable;

import marker.ClassMarker;

@ClassMarker
public class InterstitialAdConfiguration extends AdConfiguration {
    /**
     * Parameters follow the base order: context, a string, two Bundles, the mute flag, an optional
     * location, two ints, an optional string and a required string.
     */
    public InterstitialAdConfiguration(
            @NonNull Context context,
            @NonNull String serverParams,
            @NonNull Bundle mediationExtras,
            @NonNull Bundle mediationExtras2,
            boolean isMuted,
            @Nullable Location location,
            int i,
            int i2,
            @Nullable String str,
            @NonNull String str2) {
        super(context, serverParams, mediationExtras, mediationExtras2, isMuted, location, i, i2, str, str2);
    }

    // The trailing int argument is ignored.
    public InterstitialAdConfiguration(
            Context context,
            String serverParams,
            Bundle mediationExtras,
            Bundle mediationExtras2,
            boolean isMuted,
            Location location,
            int i,
            int i2,
            String str,
            String str2,
            int i3) {
        // i3 never reaches the superclass, so calls that differ only in that value produce the
        // same configuration state, and this overload carries no nullability marks.
        super(context, serverParams, mediationExtras, mediationExtras2, isMuted, location, i, i2, str, str2);
    }
}
