/*
 * Splits each timed position sample across two per-axis AxisVelocityTracker instances and joins
 * their per-axis results back into one packed long. Samples go in through addPosition;
 * calculateVelocity or getMaximumVelocity later asks both trackers for a result, with a limit for
 * each axis. currentVelocity and lastTimestamp are plain fields that this class only reads and
 * writes through their accessors. resetTracking clears both trackers and lastTimestamp but leaves
 * currentVelocity as it was.
 */
package app.motion;

import androidx.compose.runtime.internal.StabilityInferred;
import g4.c0_2;
import g4.d0_2;
import org.jetbrains.annotations.NotNull;
import s2.f_2;

@StabilityInferred(parameters = 0)
public final class VelocityTracker {

    public static final int $stable = 8;
    @NotNull
    public final AxisVelocityTracker xTracker;
    @NotNull
    public final AxisVelocityTracker yTracker;
    public long currentVelocity;
    public long lastTimestamp;

    public VelocityTracker() {
        super();
        this.xTracker = new AxisVelocityTracker(false, null, 3, null);
        this.yTracker = new AxisVelocityTracker(false, null, 3, null);
        f_2.b.getClass();
        this.currentVelocity = f_2.c();
    }

    public final void addPosition(long j, long position) {
        this.xTracker.addPosition(j, f_2.p(position));
        this.yTracker.addPosition(j, f_2.r(position));
    }

    // Calculates the velocity without an upper bound on either axis
    public final long getMaximumVelocity() {
        return calculateVelocity(d0_2.a(Float.MAX_VALUE, Float.MAX_VALUE));
    }

    public final long calculateVelocity(long j) {
        // Both values read from j must be above zero. A zero, a negative value or NaN (for which
        // every comparison is false) throws IllegalStateException, with j in the message.
        if (c0_2.l(j) > 0.f && c0_2.n(j) > 0.f) {
            return d0_2.a(this.xTracker.calculateVelocity(c0_2.l(j)), this.yTracker.calculateVelocity(c0_2.n(j)));
        }
        StringBuilder sb = new StringBuilder("maximumVelocity should be a positive value. You specified=");
        sb.append(c0_2.t(j));
        throw new IllegalStateException(sb.toString().toString());
    }

    public final long getCurrentVelocity() {
        return this.currentVelocity;
    }

    public final long getLastTimestamp() {
        return this.lastTimestamp;
    }

    public final void resetTracking() {
        this.xTracker.reset();
        this.yTracker.reset();
        this.lastTimestamp = 0L;
    }

    public final void setCurrentVelocity(long j) {
        this.currentVelocity = j;
    }

    public final void setLastTimestamp(long j) {
        this.lastTimestamp = j;
    }
}
