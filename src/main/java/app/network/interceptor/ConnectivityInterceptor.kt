/*
 * OkHttp interceptor that lets a request through only while SettingsController.isEnabled() returns
 * true. Otherwise it logs and throws NetworkConnectionException before any network attempt.
 */
package app.network.interceptor

import app.core.SettingsController
import com.evsara.shared.common.models.exceptions.NetworkConnectionException
import logging.AppLogger
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(
    private val networkConnectivityHandler: SettingsController,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The check runs on every request, so a change to the controller affects the next call
        // without rebuilding the client.
        return if (networkConnectivityHandler.isEnabled()) {
            chain.proceed(chain.request())
        } else {
            AppLogger.log("No internet connection")
            throw NetworkConnectionException("Please check your internet connection or try again later.")
        }
    }
}
