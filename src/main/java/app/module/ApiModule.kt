package app.module

import app.cache.datasource.CacheDataSource
import app.core.TimeFormatter
import com.evsara.admin.networkservice.gps.dto.drivingranges.DrivingRangesDto
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** The app-wide caches of the admin API's answers. */
@Module
@InstallIn(SingletonComponent::class)
class ApiModule {
    @Provides
    @Singleton
    fun provideDrivingRanges(dateUtils: TimeFormatter): CacheDataSource<DrivingRangesDto> = CacheDataSource(dateUtils)
}
