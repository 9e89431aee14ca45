/*
 * Formats millisecond durations as compact unit strings such as 1d1h1m1s1ms, and holds two
 * root-locale date patterns for timestamps. formatDuration serializes use of one shared
 * StringBuilder and delegates to appendDuration, which appends into any builder the caller
 * supplies.
 */
package location.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.annotation.GuardedBy;

/**
 * A utility class for formatting timestamps and durations.
 */
public final class DurationFormatter {

    // Standard-format pretty-printed time
    public static final SimpleDateFormat preciseFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);

    /**
     * Same pattern without milliseconds; Locale.ROOT keeps the output independent of the device
     * locale.
     */
    public static final SimpleDateFormat secondsFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);

    @GuardedBy("sharedStringBuilder") public static final StringBuilder sharedBuilder = new StringBuilder(33);

    /**
     * Return a human readable representation of the provided duration in milliseconds.
     */
    public static String formatDuration(long l) {
        // Locking the shared builder stops concurrent callers from clearing or interleaving each
        // other's text; toString copies the result before the lock is released.
        synchronized (sharedBuilder) {
            sharedBuilder.setLength(0);
            appendDuration(l, sharedBuilder);
            return sharedBuilder.toString();
        }
    }

    /**
     * @see #formatDuration(long)
     */
    public static void appendDuration(long duration, StringBuilder sb) {
        int i = 0;
        // Zero returns early as 0s, because every unit step below would otherwise append nothing.
        if (duration == 0) {
            sb.append("0s");
            return;
        }
        sb.ensureCapacity(sb.length() + 27);
        if (duration < 0) {
            sb.append("-");
            // Long.MIN_VALUE cannot be negated, so its day count is taken from Long.MAX_VALUE and
            // a fixed sub-day remainder is put in after the days step.
            if (duration != Long.MIN_VALUE) {
                duration = -duration;
            } else {
                duration = Long.MAX_VALUE;
                i = 1;
            }
        }
        // A unit is written only when its count is nonzero, and the remainder carries down;
        // 90061001 gives 1d1h1m1s1ms, while 3600000 gives just 1h.
        if (duration >= 86400000) {
            sb.append(duration / 86400000);
            sb.append("d");
            duration %= 86400000;
        }
        if (1 == i) {
            duration = 25975808;
        }
        if (duration >= 3600000) {
            sb.append(duration / 3600000);
            sb.append("h");
            duration %= 3600000;
        }
        if (duration >= 60000) {
            sb.append(duration / 60000);
            sb.append("m");
            duration %= 60000;
        }
        if (duration >= 1000) {
            sb.append(duration / 1000);
            sb.append("s");
            duration %= 1000;
        }
        if (duration > 0) {
            sb.append(duration);
            sb.append("ms");
        }
    }
}
