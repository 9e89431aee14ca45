package app.round.remote

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The GPS data bindings. app.module.ServicesModule (src/unbuilt) binds RoundApi too, among the other
 * parts' repositories; it stays out while those are missing, and takes this binding over when it comes in.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class GpsDataModule {
    /**
     * Only one RoundApi binding may exist in SingletonComponent, since Dagger rejects a duplicate
     * at compile time.
     */
    @Binds
    abstract fun bindRoundApi(implementation: GpsRepositoryImplementation): RoundApi
}
