/*
 * Tells Hilt, for the whole app, which class to inject for each of two repository interfaces.
 */
package account

import config.AppConfigRepository
import app.config2.AppConfigRepositoryImplementation
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Binds the start and sign-in part's repositories. */
@Module
@InstallIn(SingletonComponent::class)
abstract class AccountModule {
    @Binds
    abstract fun bindAccountRepository(implementation: AccountRepositoryImplementation): AccountRepository

    @Binds
    abstract fun bindAppConfigRepository(implementation: AppConfigRepositoryImplementation): AppConfigRepository
}
