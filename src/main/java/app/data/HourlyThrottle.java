/*
 * Limits a refresh to once per hour using the injected clock. shouldRefresh is true before any
 * markNow or after reset, and afterwards only once the clock has moved at least 3600000 ms past
 * the last mark.
 */
package app.data;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;

public final class HourlyThrottle {
    public final Clock clock;
    public long lastTimeMillis;

    public HourlyThrottle(Clock clock) {
        Preconditions.checkNotNull(clock);
        this.clock = clock;
    }

    public final void reset() {
        this.lastTimeMillis = 0L;
    }

    // The argument is ignored; the clock is consulted instead.
    public final boolean shouldRefresh(long timeMillis) {
        boolean result;
        // Zero means unmarked; marked at 1000, the check passes again at 3601000.
        if (this.lastTimeMillis == 0L) {
            result = true;
        } else {
            long now = this.clock.currentTimeMillis();
            // At least one hour since the last mark.
            result = now - this.lastTimeMillis >= 3600000L;
        }

        return result;
    }

    public final void markNow() {
        this.lastTimeMillis = this.clock.currentTimeMillis();
    }
}
