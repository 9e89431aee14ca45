package feed.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import feed.repository.FeedAdminRepository
import feed.repository.FeedAdminRepositoryImpl

/**
 * The feed part's bindings: the admin lookups of the feed screens (TimeFormatter is bound in
 * HomeModule).
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class FeedModule {
    @Binds
    abstract fun bindFeedAdminRepository(impl: FeedAdminRepositoryImpl): FeedAdminRepository
}
