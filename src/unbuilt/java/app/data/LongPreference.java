/*
 * Long SharedPreferences entry read once and then served from memory; setValue writes through
 * apply and replaces the cached copy.
 */
package app.data;

import android.content.SharedPreferences;

import annotation.WorkerOnly;
import common.Checks;

public final class LongPreference {
    public final long defaultValue;
    public boolean loaded;
    public long cachedValue;
    public final String key;
    public final PreferenceStore preferences;

    public LongPreference(final PreferenceStore store, final String name, final long defaultValue) {
        this.preferences = store;
        Checks.checkNotEmpty(name);
        this.key = name;
        this.defaultValue = defaultValue;
    }

    @WorkerOnly
    public final long getValue() {
        // The first call loads the stored value, or defaultValue if the key is absent; later calls
        // return the cache even if something else changes the key.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getSharedPreferences().getLong(this.key, this.defaultValue);
        }
        return this.cachedValue;
    }

    @WorkerOnly
    public final void setValue(final long value) {
        final SharedPreferences.Editor edit = this.preferences.getSharedPreferences().edit();
        edit.putLong(this.key, value);
        edit.apply();
        // loaded is not set here, so a later first getValue still reads the preferences, which
        // already hold value because apply updates the in-memory map at once.
        this.cachedValue = value;
    }
}
