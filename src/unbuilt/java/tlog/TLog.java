/*
 * Logging helpers that build a tag from the "TRuntime." prefix and a caller's suffix. Each helper
 * logs through android.util.Log only when Log.isLoggable allows that tag at the method's level.
 * String.format runs inside that check, so nothing is formatted when the level is turned off.
 */
package tlog;

import android.util.Log;

import stringutils.StringUtils;

import textutils.TextUtils2;

public final class TLog {
    public static final int MAX_TAG_LENGTH = 23;
    public static final String TAG_PREFIX = "TRuntime.";

    /**
     * Unlike buildTag, this does not cut its result to MAX_TAG_LENGTH.
     */
    public static String tagFor(String suffix) {
        return StringUtils.concat("TRuntime.", suffix);
    }

    public static String buildTag(String prefix, String suffix) {
        String tag = TextUtils2.concat(prefix, suffix);
        // Keeps the first 23 characters, so a 30-character tag comes back as characters 0 to 22.
        if (tag.length() > 23) {
            return tag.substring(0, 23);
        }
        return tag;
    }

    public static void infoFormat(String suffix, String format, Object arg) {
        String tag = tagFor(suffix);
        // Level 4 is Log.INFO, and the 3, 5 and 6 used by the other methods are DEBUG, WARN and
        // ERROR.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format(format, new Object[]{arg}));
        }
    }

    public static void debug(String suffix, String message) {
        String tag = tagFor(suffix);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, message);
        }
    }

    public static void warnFormat(String suffix, String format, Object arg) {
        String tag = tagFor(suffix);
        if (Log.isLoggable(tag, 5)) {
            Log.w(tag, String.format(format, new Object[]{arg}));
        }
    }

    public static void debugFormat(String suffix, String format, Object arg) {
        String tag = tagFor(suffix);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(format, new Object[]{arg}));
        }
    }

    public static void debugFormatPair(String suffix, String format, Object arg1, Object arg2) {
        String tag = tagFor(suffix);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(format, new Object[]{arg1, arg2}));
        }
    }

    public static void debugFormatVarargs(String suffix, String format, Object... args) {
        String tag = tagFor(suffix);
        if (Log.isLoggable(tag, 3)) {
            // args goes to String.format as the argument array itself, while the single and paired
            // variants wrap their values in a new array.
            Log.d(tag, String.format(format, args));
        }
    }

    public static void error(String suffix, String message, Throwable tr) {
        String tag = tagFor(suffix);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, tr);
        }
    }
}
