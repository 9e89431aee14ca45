package app.prefs.keys

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.store2.sharedSessionDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The values PreferenceKeys names, in the "sharedSessionConfig" preferences file: the pending
 * reservation invite (token) and buddy invite (locale), the last giveaway visit (timestamp), the
 * optional update already shown (counter) and the shared feed post (version). load, sync and reset
 * remove a handled reservation invite, buddy invite and shared feed post; clear removes them all.
 */
@Singleton
class SettingsStoreImpl @Inject constructor(@ApplicationContext context: Context) : SettingsStore {

    private val store = context.sharedSessionDataStore

    /**
     * Each observe method maps to the key PreferenceKeys gives it, whatever the method's name
     * says.
     */
    override fun observeToken(): Flow<String?> = observe(PreferenceKeys.loadReservationInviteKey())

    override suspend fun setToken(token: String) = set(PreferenceKeys.loadReservationInviteKey(), token)

    override fun observeTimestamp(): Flow<Long?> = observe(PreferenceKeys.loadGiveawayCountKey())

    override suspend fun setTimestamp(timestamp: Long) = set(PreferenceKeys.loadGiveawayCountKey(), timestamp)

    override fun observeCounter(): Flow<Int?> = observe(PreferenceKeys.loadSeenVersionUpdateKey())

    override suspend fun setCounter(counter: Int) = set(PreferenceKeys.loadSeenVersionUpdateKey(), counter)

    override fun observeLocale(): Flow<String?> = observe(PreferenceKeys.loadBuddyInviteKey())

    override suspend fun setLocale(locale: String) = set(PreferenceKeys.loadBuddyInviteKey(), locale)

    override fun observeVersion(): Flow<Int?> = observe(PreferenceKeys.loadFeedShareDetailsKey())

    override suspend fun setVersion(newVersion: Int) = set(PreferenceKeys.loadFeedShareDetailsKey(), newVersion)

    /**
     * Removing a key, rather than storing a value, makes its observers emit null.
     */
    override suspend fun load() = remove(PreferenceKeys.loadReservationInviteKey())

    override suspend fun sync() = remove(PreferenceKeys.loadBuddyInviteKey())

    override suspend fun reset() = remove(PreferenceKeys.loadFeedShareDetailsKey())

    /**
     * This also drops the timestamp, counter and version, which load, sync and reset all keep.
     */
    override suspend fun clear() {
        store.edit { it.clear() }
    }

    /**
     * Emits again on any change to the file, not only to this key, so equal values can repeat.
     */
    private fun <T> observe(key: Preferences.Key<T>): Flow<T?> = store.data.map { it[key] }

    /**
     * Each set is its own edit; two sets in a row are not applied together.
     */
    private suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }

    private suspend fun <T> remove(key: Preferences.Key<T>) {
        store.edit { it.remove(key) }
    }
}
