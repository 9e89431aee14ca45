package app.module

import app.cache.datasource.CacheDataSource
import app.core.TimeFormatter
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Caches of API responses shared app-wide. */
@Module
@InstallIn(SingletonComponent::class)
class ApiModule {

    /** The active giveaways a feed post can pick from, cached for the short period. */
    @Provides
    @Singleton
    fun provideGiveaways(dateUtils: TimeFormatter): CacheDataSource<GiveawaysDto> = CacheDataSource(dateUtils)
}
