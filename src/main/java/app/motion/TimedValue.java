/*
 * Holds a mutable pair of a long time and a float data point, with value-based equality, hashing
 * and copying; copy and copy$default build new instances, while the setters change an instance in
 * place.
 */
package app.motion;

import androidx.compose.runtime.internal.StabilityInferred;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TimedValue {

    public static final int $stable = 8;

    public long time;

    public float dataPoint;

    /**
     * Bit 1 of i keeps this instance's time and bit 2 keeps its dataPoint. For example, i = 2 with
     * j = 500 gives TimedValue(500, current dataPoint). getClass throws NullPointerException on a
     * null timedValue before anything is built.
     */
    public static TimedValue copy$default(TimedValue timedValue, long j, float f, int i, Object obj) {
        if ((i & 1) != 0) {
            j = timedValue.time;
        }
        if ((i & 2) != 0) {
            f = timedValue.dataPoint;
        }
        timedValue.getClass();
        return new TimedValue(j, f);
    }

    public final long component1() {
        return this.time;
    }

    public final float component2() {
        return this.dataPoint;
    }

    @NotNull
    public final TimedValue copy(long j, float f) {
        return new TimedValue(j, f);
    }

    public final float getDataPointValue() {
        return this.dataPoint;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimedValue)) {
            return false;
        }
        TimedValue timedValue = (TimedValue) obj;
        if (this.time != timedValue.time) {
            return false;
        }
        // Float.compare counts NaN as equal to NaN and tells 0.0f apart from -0.0f, which keeps
        // equals consistent with the Float.hashCode used below.
        return Float.compare(this.dataPoint, timedValue.dataPoint) == 0;
    }

    public final long getTimeValue() {
        return this.time;
    }

    public TimedValue(long j, float f) {
        this.time = j;
        this.dataPoint = f;
    }

    @Override
    public int hashCode() {
        // Changing either field through a setter changes this hash, so an instance must not be
        // changed while it is held as a key in a hash-based collection.
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("DataPointAtTime(time=");
        sb.append(this.time);
        sb.append(", dataPoint=");
        sb.append(this.dataPoint);
        sb.append(')');
        return sb.toString();
    }

    public final void setDataPoint(float f) {
        this.dataPoint = f;
    }

    public final void setTime(long j) {
        this.time = j;
    }
}
