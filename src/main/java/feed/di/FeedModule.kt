package feed.di

import app.core.DateUtilsImpl
import app.core.TimeFormatter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The feed part's bindings: the date formatting its repositories and caches use.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FeedModule {
    @Binds
    abstract fun bindTimeFormatter(impl: DateUtilsImpl): TimeFormatter
}
