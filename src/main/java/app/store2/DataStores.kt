/*
 * Exposes two Context extension properties, each a Preferences DataStore backed by its own named
 * file.
 */
package app.store2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.remindersDataStore: DataStore<Preferences> by preferencesDataStore(name = "remindersConfig")
/**
 * The two different names keep the stores in separate files.
 */
val Context.sharedSessionDataStore: DataStore<Preferences> by preferencesDataStore(name = "sharedSessionConfig")
