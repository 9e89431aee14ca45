package feed.di

import app.core.DateUtilsImpl
import app.core.TimeFormatter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import app.feed.GenericFeedRepositoryImplementation
import app.feed.course.CourseFeedRepository
import app.feed.course.CourseFeedRepositoryImpl
import feed.repository.FeedAdminRepository
import feed.repository.FeedRepository
import feed.repository.FeedAdminRepositoryImpl

/**
 * The feed part's bindings: the date formatting its repositories and caches use, and the admin
 * lookups of the feed screens.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FeedModule {
    /**
     * Each interface gets one binding in the singleton graph; Dagger rejects a second binding of
     * the same interface.
     */
    @Binds
    abstract fun bindTimeFormatter(impl: DateUtilsImpl): TimeFormatter

    @Binds
    abstract fun bindFeedAdminRepository(impl: FeedAdminRepositoryImpl): FeedAdminRepository

    @Binds
    abstract fun bindFeedRepository(impl: GenericFeedRepositoryImplementation): FeedRepository

    /**
     * FeedRepositoryProvider returns this repository as a FeedRepository for facility hosts.
     */
    @Binds
    abstract fun bindCourseFeedRepository(impl: CourseFeedRepositoryImpl): CourseFeedRepository
}
