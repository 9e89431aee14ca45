/*
 * Reads and writes the session values through one Preferences DataStore. Each setter is a
 * single-key edit, and each observer is a flow mapped from the store's data. Any value not yet
 * set, or wiped by clearSession, reads as null, so callers choose their own defaults. Setters and
 * clearSession suspend until the store has applied the edit.
 */
package session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.di3.sessionDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The signed-in session, kept in the "session" preferences file: tokens, login step, sync
 * version, cart count and the last used host. clearSession empties the whole file.
 */
@Singleton
class SessionDataStoreImplementation @Inject constructor(
    @ApplicationContext context: Context,
) : SessionDataStore {

    private val store: DataStore<Preferences> = context.sessionDataStore

    override suspend fun clearSession() {
        // Clearing removes every key at once, so every observe flow emits null afterwards.
        store.edit { it.clear() }
    }

    override fun observeToken(): Flow<String?> = observe(TOKEN)

    override fun observeRefreshToken(): Flow<String?> = observe(REFRESH_TOKEN)

    override suspend fun setToken(token: String) = set(TOKEN, token)

    override suspend fun setRefreshToken(refreshToken: String) = set(REFRESH_TOKEN, refreshToken)

    override suspend fun setLoginStep(step: Int) = set(LOGIN_STEP, step)

    override fun observeLoginStep(): Flow<Int?> = observe(LOGIN_STEP)

    override suspend fun setSyncVersion(version: Int) = set(SYNC_VERSION, version)

    override fun observeSyncVersion(): Flow<Int?> = observe(SYNC_VERSION)

    override suspend fun setLastCartCount(count: Int) = set(CART_COUNT, count)

    override fun observeCartCount(): Flow<Int?> = observe(CART_COUNT)

    override suspend fun setLastUsedHostId(hostId: Int) = set(LAST_USED_HOST_ID, hostId)

    /**
     * The session id here is the last used host id that setLastUsedHostId writes.
     */
    override fun getSessionIdFlow(): Flow<Int?> = observe(LAST_USED_HOST_ID)

    /**
     * The mapping runs on every edit to the file, so a flow can emit the same value again when
     * another key changes.
     */
    private fun <T> observe(key: Preferences.Key<T>): Flow<T?> = store.data.map { it[key] }

    private suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }

    /**
     * These string names are what is stored on disk, so renaming one leaves the values saved
     * earlier unread.
     */
    private companion object {
        val TOKEN = stringPreferencesKey("token")
        val REFRESH_TOKEN = stringPreferencesKey("refreshToken")
        val LOGIN_STEP = intPreferencesKey("loginStep")
        val SYNC_VERSION = intPreferencesKey("syncVersion")
        val CART_COUNT = intPreferencesKey("cartCount")
        val LAST_USED_HOST_ID = intPreferencesKey("lastUsedHostId")
    }
}
