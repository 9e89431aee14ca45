/*
 * String SharedPreferences entry read once and then served from memory; setValue writes through
 * apply and replaces the cached copy.
 */
package app.data;

import android.content.SharedPreferences;

import annotation.WorkerOnly;
import common.Checks;

public final class StringPreference {
    public final String defaultValue;
    public boolean loaded;
    public String cachedValue;
    public final String key;
    public final PreferenceStore preferences;

    public StringPreference(final PreferenceStore store, final String name, final String defaultValue) {
        this.preferences = store;
        Checks.checkNotEmpty(name);
        this.key = name;
        // the given default is not used; a missing key reads as null
        this.defaultValue = null;
    }

    @WorkerOnly
    public final String getValue() {
        // Loads only on the first call; a missing key caches null, and later calls return it
        // without reading again.
        if (!this.loaded) {
            this.loaded = true;
            this.cachedValue = this.preferences.getSharedPreferences().getString(this.key, null);
        }
        return this.cachedValue;
    }

    @WorkerOnly
    public final void setValue(final String value) {
        final SharedPreferences.Editor edit = this.preferences.getSharedPreferences().edit();
        // Writing null through putString removes the key, and the cache then holds null, which
        // matches what a fresh load would return.
        edit.putString(this.key, value);
        edit.apply();
        this.cachedValue = value;
    }
}
