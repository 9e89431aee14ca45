/*
 * Reads and writes a few app settings in a Preferences DataStore. Each observe method maps the
 * store's data flow to one key, giving null until that key is written. Each write is a single edit
 * transaction. The BrasaVio selection is stored as two int keys and rebuilt as one object on read.
 */
package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di3.configDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import selection.GolfCashSelection

/**
 * App-wide settings in the "config" preferences file; they outlive a log-out.
 */
@Singleton
class AppPreferencesImplementation @Inject constructor(
    @ApplicationContext context: Context,
) : AppPreferences {

    private val store = context.configDataStore

    override fun observeOnboarded(): Flow<Boolean?> = store.data.map { it[ONBOARDED] }

    override suspend fun clearOnboarding() {
        // Removing the key, rather than writing false, returns observers to null.
        store.edit { it.remove(ONBOARDED) }
    }

    override fun observeNotificationsEnabled(): Flow<Boolean?> = store.data.map { it[NOTIFICATIONS_ENABLED] }

    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        store.edit { it[NOTIFICATIONS_ENABLED] = enabled }
    }

    override suspend fun saveToken(token: String) {
        store.edit { it[TOKEN] = token }
    }

    override suspend fun observeToken(): Flow<String?> = store.data.map { it[TOKEN] }

    /**
     * The store's data emits whenever any key in the file changes, so this can emit an equal
     * selection again.
     */
    override fun observeBrasaVioSelection(): Flow<GolfCashSelection> =
        store.data.map { GolfCashSelection(it[BRASAVIO_LOCATION], it[BRASAVIO_COLLECTED_BY]) }

    override suspend fun saveBrasaVioSelection(selection: GolfCashSelection) {
        // Both ids change in one edit, so observers never see half of a selection updated.
        store.edit { prefs ->
            selection.locationId?.let { prefs[BRASAVIO_LOCATION] = it } ?: prefs.remove(BRASAVIO_LOCATION)
            // As with the location above, a null id removes its key, so reading it back gives null
            // and not a stale id.
            selection.collectedById?.let { prefs[BRASAVIO_COLLECTED_BY] = it } ?: prefs.remove(BRASAVIO_COLLECTED_BY)
        }
    }

    /**
     * These names are the stored identifiers, and renaming one leaves values saved under the old
     * name unread.
     */
    private companion object {
        val ONBOARDED = booleanPreferencesKey("onboarded")
        val NOTIFICATIONS_ENABLED = booleanPreferencesKey("notificationsEnabled")
        val TOKEN = stringPreferencesKey("token")
        val BRASAVIO_LOCATION = intPreferencesKey("brasaVioLocationId")
        val BRASAVIO_COLLECTED_BY = intPreferencesKey("brasaVioCollectedById")
    }
}
