/*
 * Adds JSON headers and, when the session store holds a non-blank token, a bearer Authorization
 * header to each outgoing request before passing it down the chain. The JSON headers are added
 * first, then the token is read synchronously.
 */
package network.interceptors

import java.io.IOException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import session.SessionDataStore
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

public class SessionHeaderInterceptor(
    private val sessionDataStore: SessionDataStore
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(
            chain.request().newBuilder()
                .addJsonHeaders()
                .addAuthHeader()
                .build()
        )
    }

    private fun Request.Builder.addAuthHeader(): Request.Builder {
        // Blocks the OkHttp calling thread until the token flow emits once; an empty flow gives
        // null, so no header is added.
        val accessToken = runBlocking {
            sessionDataStore.observeToken().firstOrNull()
        }
        if (!accessToken.isNullOrBlank()) {
            // header replaces any existing Authorization value, unlike addHeader, which appends.
            header("Authorization", "Bearer $accessToken")
        }
        return this
    }

    private fun Request.Builder.addJsonHeaders(): Request.Builder {
        return this.addHeader("Content-Type", "application/json").addHeader("Accept", "application/json")
    }
}
