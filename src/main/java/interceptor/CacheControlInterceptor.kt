package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * The admin works on live course data: a request that sets no Cache-Control of its own asks for
 * "no-cache", so a cached answer is only used after the backend confirms it is still current.
 */
class CacheControlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Only a request without its own Cache-Control gets no-cache, so a caller can still ask
        // for cached answers explicitly.
        if (request.header("Cache-Control") != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Cache-Control", "no-cache").build())
    }
}
