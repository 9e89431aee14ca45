package app.info

import app.core.JsonStore
import app.core.MoshiJsonParser
import app.notifications2.NotificationsSettingsServiceImplementation
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import notifications.NotificationsSettingsService

/** Binds the home part's host info, JSON store and notification settings. */
@Module
@InstallIn(SingletonComponent::class)
abstract class HomeModule {
    @Binds
    abstract fun bindInfoService(implementation: HostRepositoryImplementation): InfoService

    @Binds
    abstract fun bindJsonStore(implementation: MoshiJsonParser): JsonStore

    @Binds
    abstract fun bindNotificationsSettingsService(implementation: NotificationsSettingsServiceImplementation): NotificationsSettingsService
}
