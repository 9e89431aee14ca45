/*
 * Hilt bindings in the singleton component that map each preference store and app-wide service
 * interface to its implementation, so callers inject only the interfaces. Two SettingsStore pairs
 * from different packages are bound side by side.
 */
package app.di3

import app.prefs.AppPreferences
import app.prefs.AppPreferencesImplementation
import app.prefs.keys.SettingsStore
import app.prefs.keys.SettingsStoreImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dispatchers.DefaultDispatcherProvider
import dispatchers.DispatcherProvider
import inject.ResourceProvider
import inject.ResourceProviderImplementation
import session.SessionDataStore
import session.SessionDataStoreImplementation

/**
 * The preference stores, each over its own DataStore file, and the app-wide services.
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

    /**
     * The fully qualified names keep this reminders pair apart from the app.prefs.keys pair bound
     * above; the interface types differ, so the two bindings don't clash.
     */
    @Binds
    fun bindRemindersSettingsStore(store: settings.SettingsStoreImpl): settings.SettingsStore

    @Binds
    fun bindResourceProvider(provider: ResourceProviderImplementation): ResourceProvider

    @Binds
    fun bindDispatcherProvider(provider: DefaultDispatcherProvider): DispatcherProvider
}
