package di

import app.network.analytics.NetworkAnalyticsReporter
import calladapter.ErrorCallAdapterFactory
import com.squareup.moshi.Moshi
import connectivity.NetworkConnectivityHandler
import database.DatabaseHandler
import datastore.SessionDataStore
import interceptor.CacheControlInterceptor
import interceptor.ConnectivityInterceptor
import retry.RetryCallAdapterFactory
import session.SessionHeaderInterceptor
import session.TokenRefreshAuthenticator
import net.jalvovia.b0_2
import zx0.t_2

/**
 * The injected builders and handlers are shared by every service this factory creates, so each
 * service gets the same session store, database handler and analytics reporter.
 */
class NetworkServiceFactory @wq0.a_2 constructor(
    private val okHttpClientBuilder: b0_2.a_2,
    private val retrofitBuilder: t_2.b_2,
    private val httpLoggingInterceptor: lw0.a_2,
    private val sessionDataStore: SessionDataStore,
    private val databaseHandler: DatabaseHandler,
    private val moshi: Moshi,
    private val networkConnectivityHandler: NetworkConnectivityHandler,
    private val networkServiceAnalyticsUtils: NetworkAnalyticsReporter,
) {
    /**
     * Builds a service of type [T] for [baseUrl]: response failures go to the analytics reporter,
     * and the client carries the connectivity, cache, session and token-refresh interceptors.
     */
    @Suppress("NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
    inline fun <reified T> createService(baseUrl: String): T {
        // Response failures reach the analytics reporter with the result, URL and specific error
        // type passed through unchanged. The reporter is the only destination for them.
        val retrofit = retrofitBuilder
            .c(baseUrl)
            .a(ErrorCallAdapterFactory { networkResult, url, specificErrorType ->
                networkServiceAnalyticsUtils.reportResponseFailure(
                    networkResult,
                    url,
                    specificErrorType,
                )
            })
            .a(RetryCallAdapterFactory())
            .j(
                b0_2(
                    okHttpClientBuilder
                        .c(ConnectivityInterceptor(networkConnectivityHandler))
                        .c(CacheControlInterceptor())
                        .c(SessionHeaderInterceptor(sessionDataStore))
                        .c(TokenRefreshAuthenticator(moshi, sessionDataStore, databaseHandler)),
                ),
            )
            .f()

        // Because T is reified, its class is available here. Each caller therefore gets a service
        // for its own declared interface from one shared configuration.
        return retrofit.g(T::class.java)
    }
}
