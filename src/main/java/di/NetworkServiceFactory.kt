package di

import app.core.SettingsController
import app.network.analytics.NetworkAnalyticsReporter
import app.network.interceptor.ConnectivityInterceptor
import calladapter.ErrorCallAdapterFactory
import com.squareup.moshi.Moshi
import database.DatabaseHandler
import session.SessionDataStore
import interceptor.CacheControlInterceptor
import retry.RetryCallAdapterFactory
import network.interceptors.SessionHeaderInterceptor
import network.interceptors.TokenRefreshAuthenticator
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import javax.inject.Inject

/**
 * The injected builders and handlers are shared by every service this factory creates, so each
 * service gets the same session store and database handler, connectivity check and analytics reporter.
 */
class NetworkServiceFactory @Inject constructor(
    private val okHttpClientBuilder: OkHttpClient.Builder,
    private val retrofitBuilder: Retrofit.Builder,
    private val httpLoggingInterceptor: HttpLoggingInterceptor,
    private val sessionDataStore: SessionDataStore,
    private val databaseHandler: DatabaseHandler,
    private val moshi: Moshi,
    private val settingsController: SettingsController,
    private val networkAnalyticsReporter: NetworkAnalyticsReporter,
) {
    /**
     * Builds a service of type [T] for [baseUrl]: the client carries the connectivity, cache, session
     * and token-refresh interceptors.
     */
    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    inline fun <reified T> createService(baseUrl: String): T {
        // Response failures reach the analytics reporter with the result, URL and request body.
        val retrofit = retrofitBuilder
            .baseUrl(baseUrl)
            .addCallAdapterFactory(ErrorCallAdapterFactory(networkAnalyticsReporter::reportResponseFailure))
            .addCallAdapterFactory(RetryCallAdapterFactory())
            .client(
                okHttpClientBuilder
                    .addInterceptor(ConnectivityInterceptor(settingsController))
                    .addInterceptor(CacheControlInterceptor())
                    .addInterceptor(SessionHeaderInterceptor(sessionDataStore))
                    .addInterceptor(TokenRefreshAuthenticator(moshi, sessionDataStore, databaseHandler))
                    .build(),
            )
            .build()

        // Because T is reified, its class is available here. Each caller therefore gets a service
        // for its own declared interface from one shared configuration.
        return retrofit.create(T::class.java)
    }
}
