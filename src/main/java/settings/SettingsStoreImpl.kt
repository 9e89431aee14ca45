/*
 * Follows the same single-key pattern over the reminders file. Each saver writes one key through
 * edit, each observer maps the store's data to that key, and null stands for a value never set or
 * cleared.
 */
package settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.store2.remindersDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The reminders' settings in the "remindersConfig" preferences file: the saved daily reminder (key)
 * and whether the spin reminder is on (flag); clearAll empties the file.
 */
@Singleton
class SettingsStoreImpl @Inject constructor(@ApplicationContext context: Context) : SettingsStore {

    private val store = context.remindersDataStore

    override suspend fun clearAll() {
        store.edit { it.clear() }
    }

    /**
     * Reads null until setFlag has run, and again after clearAll, so callers pick the default.
     */
    override fun observeFlag(): Flow<Boolean?> = observe(FLAG)

    override suspend fun saveKey(str: String) = set(KEY, str)

    override suspend fun setFlag(z: Boolean) = set(FLAG, z)

    override fun observeKey(): Flow<String?> = observe(KEY)

    /**
     * Emits on any edit to the file, including edits to the other key.
     */
    private fun <T> observe(key: Preferences.Key<T>): Flow<T?> = store.data.map { it[key] }

    private suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }

    /**
     * These are the stored names on disk, so changing one orphans the value already saved.
     */
    private companion object {
        val KEY = stringPreferencesKey("dailyReminder")
        val FLAG = booleanPreferencesKey("spinReminder")
    }
}
