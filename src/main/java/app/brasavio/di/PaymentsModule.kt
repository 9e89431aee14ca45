package app.brasavio.di

import app.core.NumberFormatter
import app.core.NumberFormatter2
import app.yards.YardsRepository
import app.yards.YardsRepositoryImpl
import brasavio.repository.BrasaVioRepositoryImplementation
import brasavio.repository.PaymentRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Bindings the payments part needs that no module of the tree declares. */
@Module
@InstallIn(SingletonComponent::class)
internal abstract class PaymentsModule {
    /**
     * Every NumberFormatter injection in the singleton graph receives NumberFormatter2; a second
     * binding of the same type fails the build.
     */
    @Binds
    abstract fun bindNumberFormatter(impl: NumberFormatter2): NumberFormatter

    // ServicesModule (still in src/unbuilt) declares this binding too: drop this one when it comes in.
    @Binds
    abstract fun bindPaymentRepository(impl: BrasaVioRepositoryImplementation): PaymentRepository

    // Also in ServicesModule: drop this one when it comes in.
    @Binds
    abstract fun bindYardsRepository(impl: YardsRepositoryImpl): YardsRepository
}
