package app.network.interceptor

import kotlinx.coroutines.runBlocking
import javax.net.ssl.SSLException
import okhttp3.Interceptor
import okhttp3.Response

class RetryOnSSLErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return runBlocking {
            // A retry count of 3 allows up to four attempts, with 100 ms waits that block this
            // thread.
            makeRequest(chain, 3) ?: chain.proceed(chain.request())
        }
    }

    /**
     * Proceeds with the request and, on an SSL error, waits 100 ms and retries
     * until [retryCount] is used up.
     */
    private suspend fun makeRequest(chain: Interceptor.Chain, retryCount: Int): Response? {
        try {
            val response = chain.proceed(chain.request())
            return response
        } catch (ex: SSLException) {
            // The wait comes before the count check, so the last failure also waits before
            // rethrowing.
            kotlinx.coroutines.delay(100)
            if (retryCount == 0) {
                throw ex
            }
            return makeRequest(chain, retryCount - 1)
        }
    }
}
