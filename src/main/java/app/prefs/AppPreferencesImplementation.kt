package app.prefs

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di3.configDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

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

    private companion object {
        val ONBOARDED = booleanPreferencesKey("onboarded")
        val NOTIFICATIONS_ENABLED = booleanPreferencesKey("notificationsEnabled")
        val TOKEN = stringPreferencesKey("token")
    }
}
