/*
 * Maps each log level to its android.util.Log priority constant, readable through the public field
 * value or through getValue().
 */
package app.logging2;

import android.util.Log;

public enum Level2 {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT);

    public final int value;

    Level2(final int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
