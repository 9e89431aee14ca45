package app.module

import app.cache.datasource.CacheDataSource
import app.core.TimeFormatter
import com.evsara.admin.networkservice.gps.dto.drivingranges.DrivingRangesDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The app-wide caches of the admin API's answers. */
@Module
@InstallIn(SingletonComponent::class)
class ApiModule {
    /**
     * The singleton scope gives every injector one shared cache. Unscoped, each would get its own
     * empty CacheDataSource.
     */
    @Provides
    @Singleton
    fun provideDrivingRanges(dateUtils: TimeFormatter): CacheDataSource<DrivingRangesDto> = CacheDataSource(dateUtils)

    /** The active giveaways a feed post can pick from, cached for the short period. */
    @Provides
    @Singleton
    fun provideGiveaways(dateUtils: TimeFormatter): CacheDataSource<GiveawaysDto> = CacheDataSource(dateUtils)
}
