package app.di3

import app.prefs.AppPreferences
import app.prefs.AppPreferencesImplementation
import app.prefs.keys.SettingsStore
import app.prefs.keys.SettingsStoreImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import session.SessionDataStore
import session.SessionDataStoreImplementation

/**
 * The preference stores, each over its own DataStore file.
 */
@Module
@InstallIn(SingletonComponent::class)
interface DataStoreModule {
    @Binds
    fun bindSessionDataStore(store: SessionDataStoreImplementation): SessionDataStore

    @Binds
    fun bindAppPreferences(preferences: AppPreferencesImplementation): AppPreferences

    @Binds
    fun bindSettingsStore(store: SettingsStoreImpl): SettingsStore
}
