/*
 * Declares three Preferences DataStores as Context extensions, named session, devicePrefsStore and
 * config; the preferencesDataStore delegate hands out one store per name.
 */
package app.di3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.sessionDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "session",
)


val Context.deviceDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "devicePrefsStore",
)

val Context.configDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "config",
)
