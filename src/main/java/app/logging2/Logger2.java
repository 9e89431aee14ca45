/*
 * Declares a four-argument logging call and, in LogDefaults, a static forwarder that applies a
 * default-argument mask before calling it; only the tr argument is ever replaced by a default,
 * which is null.
 */
package app.logging2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger2 {
    void log(@NonNull final Level2 level,
             @NonNull final String tag,
             @NonNull final String message,
             @Nullable final Throwable tr);

    final class LogDefaults {
        public static void log(final Logger2 logger,
                               final Level2 level,
                               final String tag,
                               final String message,
                               @Nullable Throwable tr,
                               final int mask,
                               final Object DEFAULT_CONSTRUCTOR_MARKER) {
            // Any non-null marker aborts with UnsupportedOperationException before anything is
            // logged.
            if (DEFAULT_CONSTRUCTOR_MARKER != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: log");
            }

            // Bit 8 of mask replaces tr with null. With mask 8, 8 & 8 = 8, so null is logged; with
            // mask 0, tr is kept. No other bit changes anything.
            logger.log(level,
                       tag,
                       message,
                       (mask & 8) != 0 ? null : tr);
        }
    }
}
