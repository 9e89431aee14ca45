/*
 * Wraps android.util.Log for one tag and prepends a bracketed prefix, built from the constructor
 * components, to every message that passes through format. The constructor fixes the prefix and
 * also the lowest loggable level, which it finds by probing Log.isLoggable. Only debug and the two
 * verbose methods consult that level; error, info, warn and wtf always reach Log.
 */
package app.logging;

import android.util.Log;

import java.util.Locale;

import app.annotation.BinderConfig;
import app.log.LogWrapper;
import app.sdk.SdkApi;

@SdkApi
public class Logger2 {

    /**
     * Built from the tag with a null second argument.
     */
    public final LogWrapper wrapper;
    /**
     * A snapshot taken at construction; because the field is final, later changes to the tag's
     * loggable setting are not picked up.
     */
    public final int minLevel;
    public final String tag;
    public final String prefix;

    @SdkApi
    public Logger2(@BinderConfig String tag, @BinderConfig String... components) {
        // Builds a "[first,second] " prefix from the components.
        int length = components.length;
        // Example: for the components {"map", "ui"}, the builder goes from "[" to "[map", then
        // appends ",ui" because its length now exceeds 1, giving "[map,ui] ". A null component is
        // appended as the text "null".
        String prefix;
        if (length == 0) {
            prefix = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (int i = 0; i < length; i++) {
                String component = components[i];
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(component);
            }
            prefix = builder.append("] ").toString();
        }
        this.prefix = prefix;
        this.tag = tag;
        wrapper = new LogWrapper(tag, null);

        // Lowest level that is loggable for this tag; ends past ASSERT when none is.
        int minLevel = Log.VERBOSE;
        // With VERBOSE as 2 and ASSERT as 7, a tag that is first loggable at INFO stops the loop
        // at 4; if no level passes, minLevel ends at 8.
        for (; minLevel <= Log.ASSERT; minLevel++) {
            if (Log.isLoggable(this.tag, minLevel)) {
                break;
            }
        }
        this.minLevel = minLevel;
    }

    @SdkApi
    public void debug(@BinderConfig String message, @BinderConfig Object... args) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, format(message, args));
        }
    }

    @SdkApi
    public void errorWithThrowable(@BinderConfig String message, @BinderConfig Throwable throwable, @BinderConfig Object... args) {
        // Errors are logged whether or not isLoggable allows ERROR; the info, warn and wtf methods
        // below skip the check as well.
        Log.e(tag, format(message, args), throwable);
    }

    @SdkApi
    public void error(@BinderConfig String message, @BinderConfig Object... args) {
        Log.e(tag, format(message, args));
    }

    @BinderConfig
    @SdkApi
    public String format(@BinderConfig String message, @BinderConfig Object... args) {
        // Without args the message is used verbatim, so a literal percent sign is harmless; with
        // args, String.format throws on a malformed pattern or on too few arguments. Example: with
        // prefix "[map] ", "zoom %d" and 3 give "[map] zoom 3".
        if (args != null && args.length > 0) {
            message = String.format(Locale.US, message, args);
        }
        return prefix.concat(message);
    }

    @BinderConfig
    @SdkApi
    public String getTag() {
        return tag;
    }

    @SdkApi
    public void info(@BinderConfig String message, @BinderConfig Object... args) {
        Log.i(tag, format(message, args));
    }

    @SdkApi
    public boolean isLoggable(int level) {
        // Higher numbers are more severe, so a minLevel of 4 accepts INFO and above and rejects
        // DEBUG at 3.
        return minLevel <= level;
    }

    @SdkApi
    public void verboseWithThrowable(@BinderConfig String message, @BinderConfig Throwable throwable, @BinderConfig Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, format(message, args), throwable);
        }
    }

    @SdkApi
    public void verbose(@BinderConfig String message, @BinderConfig Object... args) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, format(message, args));
        }
    }

    @SdkApi
    public void warn(@BinderConfig String message, @BinderConfig Object... args) {
        Log.w(tag, format(message, args));
    }

    @SdkApi
    public void wtfWithThrowable(@BinderConfig String message, @BinderConfig Throwable throwable, @BinderConfig Object... args) {
        Log.wtf(tag, format(message, args), throwable);
    }

    @SdkApi
    public void wtf(@BinderConfig Throwable throwable) {
        // Passes the throwable alone, with no prefix and no formatted text.
        Log.wtf(tag, throwable);
    }
}
