/*
 * Wires each backend API interface into Hilt's singleton graph by asking NetworkServiceFactory to
 * build a Retrofit implementation of it. Hilt runs a provider the first time its type is injected
 * and, because each provider is @Singleton, keeps that instance for the component's life. The base
 * URL comes from the companion's getter at that moment, so the system property must be set before
 * a service is first injected for it to take effect on that service.
 */
package di

import admin.AdminService
import app.network2.AdminInfoApi
import app.auth.AuthService
import customersearch.CustomerSearchApi
import app.feed.api.AggregateFeedApi
import app.feed.api.FacilityFeedApi
import app.feed.api.FeedApi
import files.FileService
import brasavio.BrasaVioService
import integration.IntegrationService
import review.ReviewService
import versionapi.VersionService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Every provider in this module calls the same factory with the same base URL, [baseUrl]. Moving
 * one API to another host means changing only that provider's argument.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkServiceModule {
    @Provides
    @Singleton
    fun provideAuthService(
        networkServiceFactory: NetworkServiceFactory,
    ): AuthService {
        // The type argument of createService is inferred from the declared return type, and
        // because createService is reified it hands AuthService::class.java to Retrofit; changing
        // the return type changes which interface is built.
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideAggregateFeedApi(
        networkServiceFactory: NetworkServiceFactory,
    ): AggregateFeedApi {
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideCustomerSearchApi(
        networkServiceFactory: NetworkServiceFactory,
    ): CustomerSearchApi {
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideAdminInfoApi(
        networkServiceFactory: NetworkServiceFactory,
    ): AdminInfoApi {
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideFacilityFeedApi(
        networkServiceFactory: NetworkServiceFactory,
    ): FacilityFeedApi {
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideFeedApi(
        networkServiceFactory: NetworkServiceFactory,
    ): FeedApi {
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideBrasaVioService(
        networkServiceFactory: NetworkServiceFactory,
    ): BrasaVioService {
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideAdminService(
        networkServiceFactory: NetworkServiceFactory,
    ): AdminService {
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideIntegrationService(
        networkServiceFactory: NetworkServiceFactory,
    ): IntegrationService {
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideReviewService(
        networkServiceFactory: NetworkServiceFactory,
    ): ReviewService {
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideFileService(
        networkServiceFactory: NetworkServiceFactory,
    ): FileService {
        return networkServiceFactory.createService(baseUrl)
    }

    @Provides
    @Singleton
    fun provideVersionService(
        networkServiceFactory: NetworkServiceFactory,
    ): VersionService {
        // Dagger matches providers by return type, not by method name, so two providers returning
        // the same interface in this component would be rejected as a duplicate binding.
        return networkServiceFactory.createService(baseUrl)
    }

    /**
     * baseUrl is a getter rather than a stored value, so System.getProperty is read again on every
     * access; when the property is unset it returns null and the local address on port 8080 is
     * used.
     */
    companion object {
        /** The system property that points the app at another backend (tests: the stand-in's URL). */
        const val BASE_URL_PROPERTY = "evsara.baseUrl"

        /** The backend's base URL: [BASE_URL_PROPERTY] when set, else the backend on this machine. */
        val baseUrl: String get() = System.getProperty(BASE_URL_PROPERTY) ?: "http://127.0.0.1:8080/"
    }
}
