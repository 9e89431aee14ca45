package app.round.remote

import app.core.DateUtilsImpl
import app.core.TimeFormatter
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
    @Binds
    abstract fun bindRoundApi(implementation: GpsRepositoryImplementation): RoundApi

    @Binds
    abstract fun bindTimeFormatter(implementation: DateUtilsImpl): TimeFormatter
}
