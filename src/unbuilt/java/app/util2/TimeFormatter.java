/*
 * Formats a duration, given as float seconds or int milliseconds, from minute and second parts
 * that are each reduced modulo 60. Each part is passed as a decimal string with width 2 and '0' to
 * h0_2.V3, and the two results are passed with ":" to h2_2.a; the shared DEFAULT instance holds no
 * state.
 */
package app.util2;

import androidx.compose.material3.h2_2;

import androidx.compose.runtime.internal.StabilityInferred;

import su0.h0_2;

/**
 * A formatter for durations as minutes and seconds.
 */
@vm0.b_2
@StabilityInferred(parameters = 1)
public final class TimeFormatter {
    /**
     * A default instance of [TimeFormatter].
     */
    @org.jetbrains.annotations.NotNull
    public static final TimeFormatter DEFAULT = new TimeFormatter(0);

    public static final int STABILITY = 0;

    /**
     * Convert seconds to minutes and seconds.
     */
    @org.jetbrains.annotations.NotNull
    public final String formatSeconds(float secondsRaw) {
        // The cast to int truncates the milliseconds: 65.5 seconds gives 65500, NaN gives 0, and
        // values beyond the int range clamp to its limits.
        long durationWhole = uu0.g_2.m0((int) (secondsRaw * 1000), uu0.h_2.MILLISECONDS);
        long minutesWhole = uu0.e_2.G0(durationWhole, uu0.h_2.MINUTES);
        long secondsWhole = uu0.e_2.X(durationWhole);
        // The remainders drop whole hours: 61 whole minutes give 1, and 3665 whole seconds give 5;
        // a negative duration keeps a negative remainder.
        long minutesUnits = minutesWhole % 60;
        long secondsUnits = secondsWhole % 60;
        String mins = h0_2.V3(String.valueOf(minutesUnits), 2, '0');
        String secs = h0_2.V3(String.valueOf(secondsUnits), 2, '0');
        return h2_2.a(mins, ":", secs);
    }

    /**
     * Convert millis to minutes and seconds.
     */
    @org.jetbrains.annotations.NotNull
    public final String formatMillis(int millis) {
        long durationMillis = uu0.g_2.m0(millis, uu0.h_2.MILLISECONDS);

        long minutesWhole = uu0.e_2.G0(durationMillis, uu0.h_2.MINUTES);
        long secondsWhole = uu0.e_2.X(durationMillis);

        long minutesUnits = minutesWhole % 60;
        long secondsUnits = secondsWhole % 60;

        String mins = h0_2.V3(String.valueOf(minutesUnits), 2, '0');
        String secs = h0_2.V3(String.valueOf(secondsUnits), 2, '0');

        return h2_2.a(mins, ":", secs);
    }

    public TimeFormatter() {
    }

    public TimeFormatter(int i) {
    }
}
