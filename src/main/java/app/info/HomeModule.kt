package app.info

import app.cache.datasource.CacheDataSource
import app.core.JsonStore
import app.core.MoshiJsonParser
import app.core.TimeFormatter
import app.notifications2.NotificationsSettingsServiceImplementation
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.update.VersionPreferences
import app.update.VersionRepository
import app.update.VersionRepositoryImplementation
import app.update.VersionUpdateManagerImpl
import com.evsara.shared.networkservice.common.api.version.dto.VersionInfoDto
import integration.repository.IntegrationRepository
import integration.repository.IntegrationRepositoryImplementation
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

    @Binds
    abstract fun bindIntegrationRepository(implementation: IntegrationRepositoryImplementation): IntegrationRepository

    @Binds
    abstract fun bindVersionRepository(implementation: VersionRepositoryImplementation): VersionRepository

    @Binds
    abstract fun bindVersionPreferences(implementation: VersionUpdateManagerImpl): VersionPreferences

    companion object {
        /** The version check's answer, kept for CacheDataSource's default (short) period. */
        @Provides
        fun provideVersionInfoCache(dateUtils: TimeFormatter): CacheDataSource<VersionInfoDto> = CacheDataSource(dateUtils)
    }
}
