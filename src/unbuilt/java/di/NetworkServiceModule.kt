package di

import admin.AdminService
import app.network2.AdminInfoApi
import auth.AuthService
import customersearch.CustomerSearchApi
import app.feed.api.AggregateFeedApi
import app.feed.api.FacilityFeedApi
import app.feed.api.FeedApi
import files.FileService
import brasavio.BrasaVioService
import integration.IntegrationService
import review.ReviewService

/**
 * Every provider in this module calls the same factory with the same base URL. Moving one API to
 * another host means changing only that provider's string.
 */
@mg0.h_2
@og0.e_2(eh0.a_2::class)
class NetworkServiceModule {
    /**
     * The declared return type is the only thing that selects the service interface. T is inferred
     * from it, so a wrong return type yields a service for the wrong API.
     */
    @mg0.i_2
    @wq0.f_2
    fun provideAuthService(
        networkServiceFactory: NetworkServiceFactory,
    ): AuthService {
        // The base URL ends with a slash so that relative endpoint paths declared on the
        // interfaces resolve under it rather than replacing its last segment.
        return networkServiceFactory.createService("https://mobileapi.example/")
    }

    @mg0.i_2
    @wq0.f_2
    fun provideAggregateFeedApi(
        networkServiceFactory: NetworkServiceFactory,
    ): AggregateFeedApi {
        return networkServiceFactory.createService("https://mobileapi.example/")
    }

    @mg0.i_2
    @wq0.f_2
    fun provideCustomerSearchApi(
        networkServiceFactory: NetworkServiceFactory,
    ): CustomerSearchApi {
        return networkServiceFactory.createService("https://mobileapi.example/")
    }

    @mg0.i_2
    @wq0.f_2
    fun provideAdminInfoApi(
        networkServiceFactory: NetworkServiceFactory,
    ): AdminInfoApi {
        return networkServiceFactory.createService("https://mobileapi.example/")
    }

    @mg0.i_2
    @wq0.f_2
    fun provideFacilityFeedApi(
        networkServiceFactory: NetworkServiceFactory,
    ): FacilityFeedApi {
        return networkServiceFactory.createService("https://mobileapi.example/")
    }

    @mg0.i_2
    @wq0.f_2
    fun provideFeedApi(
        networkServiceFactory: NetworkServiceFactory,
    ): FeedApi {
        return networkServiceFactory.createService("https://mobileapi.example/")
    }

    @mg0.i_2
    @wq0.f_2
    fun provideBrasaVioService(
        networkServiceFactory: NetworkServiceFactory,
    ): BrasaVioService {
        return networkServiceFactory.createService("https://mobileapi.example/")
    }

    @mg0.i_2
    @wq0.f_2
    fun provideAdminService(
        networkServiceFactory: NetworkServiceFactory,
    ): AdminService {
        return networkServiceFactory.createService("https://mobileapi.example/")
    }

    @mg0.i_2
    @wq0.f_2
    fun provideIntegrationService(
        networkServiceFactory: NetworkServiceFactory,
    ): IntegrationService {
        return networkServiceFactory.createService("https://mobileapi.example/")
    }

    @mg0.i_2
    @wq0.f_2
    fun provideReviewService(
        networkServiceFactory: NetworkServiceFactory,
    ): ReviewService {
        return networkServiceFactory.createService("https://mobileapi.example/")
    }

    @mg0.i_2
    @wq0.f_2
    fun provideFileService(
        networkServiceFactory: NetworkServiceFactory,
    ): FileService {
        return networkServiceFactory.createService("https://mobileapi.example/")
    }
}
