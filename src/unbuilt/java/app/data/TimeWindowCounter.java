/*
 * Counts the values written during a time window in SharedPreferences and keeps one of them at
 * random, under keys derived from a name. read returns the kept value and count only when one to
 * two window lengths have passed since the window's start. It resets the window in that case and
 * when more time has passed, and returns null otherwise. write raises the count and may replace
 * the kept value.
 */
package app.data;

import android.content.SharedPreferences;
import android.util.Pair;

import annotation.WorkerOnly;
import common.Checks;
import markers.NotNull;
import text.TextUtils2;

public final class TimeWindowCounter {
    public final long window;
    public final String countKey;
    @NotNull
    public final String startKey;
    public final String valueKey;
    public final PreferenceStore preferences;

    private TimeWindowCounter(
            PreferenceStore preferences,
            String name,
            long window) {
        this.preferences = preferences;
        Checks.checkNotEmpty(name);
        Checks.checkArgument(window > 0L);
        this.startKey = name + ":start";
        this.countKey = TextUtils2.join(name, ":count");
        this.valueKey = TextUtils2.join(name, ":value");
        this.window = window;
    }

    @WorkerOnly
    public final Pair<String, Long> read() {
        this.preferences.checkWorkerThread();
        this.preferences.checkWorkerThread();

        long start = this.getStartTime();
        long delta;
        // A start of 0 means no window was ever started; reset stamps the current time, so this
        // call returns null.
        if (start == 0L) {
            this.reset();
            delta = 0L;
        } else {
            // Math.abs makes a clock that moved backward count as elapsed time too.
            delta = Math.abs(start - this.preferences.components.getExecutor().currentTime());
        }

        // With a window of 3600000: elapsed 5000000 returns the pair and resets, 8000000 exceeds
        // 7200000 and only resets, and 1000000 returns null and keeps counting.
        if (delta < window) {
            return null;
        } else if (delta > window << 1) {
            this.reset();
            return null;
        } else {
            final String value = this.preferences.getSharedPreferences().getString(this.valueKey, null);
            final long count = this.preferences.getSharedPreferences().getLong(this.countKey, 0L);
            this.reset();

            // A window with no writes gives PreferenceStore.EMPTY rather than null.
            if (value == null || count <= 0L) {
                return PreferenceStore.EMPTY;
            }

            return new Pair<>(value, count);
        }
    }

    @WorkerOnly
    public final void write(final String value, final long timestamp) {
        this.preferences.checkWorkerThread();
        final long start = this.getStartTime();
        if (start == 0L) {
            this.reset();
        }

        // A null value is stored as the empty string.
        final String valueOrBlank = value != null ? value : "";
        final long count = this.preferences.getSharedPreferences().getLong(this.countKey, 0L);
        // The first write of a window stores its value with a count of 1.
        if (count <= 0L) {
            final SharedPreferences.Editor editor = this.preferences.getSharedPreferences().edit();
            editor.putString(this.valueKey, valueOrBlank);
            editor.putLong(this.countKey, 1L);
            editor.apply();
            return;
        }

        // Masking the sign bit gives a value from 0 to Long.MAX_VALUE.
        final long random = this.preferences.components.getUtils().getRandom().nextLong() & Long.MAX_VALUE;

        // keeps one of the written values with equal chance
        final boolean replace = random < Long.MAX_VALUE / (count + 1L);
        final SharedPreferences.Editor editor = this.preferences.getSharedPreferences().edit();
        if (replace) {
            editor.putString(this.valueKey, valueOrBlank);
        }

        editor.putLong(this.countKey, count + 1L);
        editor.apply();
    }

    @WorkerOnly
    public final long getStartTime() {
        // 0 when no window has been started.
        return this.preferences.getSharedPreferences().getLong(this.startKey, 0L);
    }

    @WorkerOnly
    public final void reset() {
        this.preferences.checkWorkerThread();
        final long now = this.preferences.components.getExecutor().currentTime();
        final SharedPreferences.Editor editor = this.preferences.getSharedPreferences().edit();
        // Starts a new window at the current time with no count and no value.
        editor.remove(this.countKey);
        editor.remove(this.valueKey);
        editor.putLong(this.startKey, now);
        editor.apply();
    }
}
