/*
 * Configuration flag that returns an override, a value from its FlagLoader, or a fixed default. On
 * a worker thread, resolve tries to reload the cached value of each flag in FlagRegistry and then
 * loads its own value again. On the main thread it only reads the cache that such a refresh left
 * behind.
 */
package app.data;

import java.util.List;

import annotation.GuardedBy;

public final class ConfigFlag<V> {

    /**
     * Shared by all flags: one flag's resolve writes the other flags' caches, so cache reads and
     * writes for each flag go through this lock.
     */
    public static final Object globalLock = new Object();

    public final Object instanceLock = new Object();
    public final String flagName;
    public final V defaultValue;
    public final V alternateValue;
    public final FlagLoader<V> valueSource;
    @GuardedBy("overrideLock")
    public volatile V overrideValue = null;
    /**
     * Null until a worker-thread refresh stores a loaded value, and null again whenever that
     * flag's loader is missing or throws IllegalStateException.
     */
    @GuardedBy("cachingLock")
    public volatile V cachedValue = null;

    private ConfigFlag(
            String flagName,
            V defaultValue,
            V alternateValue,
            FlagLoader<V> valueSource) {
        this.flagName = flagName;
        this.defaultValue = defaultValue;
        this.alternateValue = alternateValue;
        this.valueSource = valueSource;
    }

    public final V resolve(final V overrideValue) {
        synchronized (this.instanceLock) {
            // only waits for any current holder of the instance lock
        }

        if (overrideValue != null) {
            return overrideValue;
        }
        if (FlagsConfig.instance == null) {
            return defaultValue;
        }

        synchronized (ConfigFlag.globalLock) {
            // Main-thread calls never run a loader: if a refresh cached 5 this returns 5,
            // otherwise the default.
            if (Cap.isMainThread()) {
                return cachedValue == null ? defaultValue : cachedValue;
            }
        }

        try {
            for (final ConfigFlag flag : (List<ConfigFlag>) FlagRegistry.getAllFlags()) {
                if (Cap.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                // a loader that fails leaves null in the cache
                Object loaded = null;
                try {
                    loaded = flag.valueSource == null ? null : flag.valueSource.load();
                } catch (final IllegalStateException ignored) {
                }

                synchronized (globalLock) {
                    flag.cachedValue = loaded;
                }
            }
        } catch (final SecurityException ignored) {
        }

        // The result comes from a fresh load, not from the cache written above; a
        // SecurityException or IllegalStateException from the loader falls back to the default.
        if (this.valueSource == null) {
            return defaultValue;
        }
        try {
            return this.valueSource.load();
        } catch (final SecurityException ignored) {
        } catch (final IllegalStateException ignored) {
        }
        return defaultValue;
    }

    public final String getName() {
        return flagName;
    }
}
