package app.brasavio.di

import app.core.NumberFormatter
import app.core.NumberFormatter2
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** Bindings the payments part needs that no module of the tree declares. */
@Module
@InstallIn(SingletonComponent::class)
abstract class PaymentsModule {
    @Binds
    abstract fun bindNumberFormatter(impl: NumberFormatter2): NumberFormatter
}
