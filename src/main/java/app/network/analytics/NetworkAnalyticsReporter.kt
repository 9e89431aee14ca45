package app.network.analytics

import analytics.events.NetworkErrorEvent
import app.analytics.AnalyticsTracker
import host.HostEntityContextProvider
import host.HostType
import app.lifecycle.AppLifecycleObserver
import app.result2.NetworkResult
import javax.inject.Inject
import java.io.IOException
import java.net.SocketTimeoutException
import org.json.JSONException
import org.json.JSONObject

/**
 * Determines whether a network request should be reported as an analytics event,
 * and if so, constructs the appropriate [NetworkErrorEvent] instance.
 *
 * Reportable scenarios:
 *   - Any API error response ([NetworkResult.ApiError]).
 *   - A [NetworkResult.NetworkError] on any request (except cancellations and timeouts).
 *   - An [NetworkResult.UnknownError] on any request (except cancellations and timeouts).
 *
 * Not reportable:
 *   - Requests that time out ([java.net.SocketTimeoutException]) once the session
 *     has lasted more than 15000 ms.
 *   - Cancelled requests ([java.io.IOException] whose message is "Canceled", ignoring case).
 *   - Any other response.
 */
class NetworkAnalyticsReporter @Inject constructor(
    private val analyticsTracker: AnalyticsTracker,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val hostEntityContextProvider: HostEntityContextProvider,
) {
    /**
     * Reports a single network failure caused by a req.
     * No-ops if the event should not be reported (see reporting rules above).
     */
    fun reportResponseFailure(networkResult: NetworkResult<*>, url: String, requestBody: String?) {

        // Null means nothing is tracked; only the three failure kinds below can produce an event.
        val event: NetworkErrorEvent? = when (networkResult) {
            is NetworkResult.ApiError -> {
                // The numeric code from the error body is preferred and the HTTP code is the
                // fallback. A missing description becomes an empty message.
                val errorBody = networkResult.body
                NetworkErrorEvent(
                    errorMsg = errorBody.description ?: "",
                    statusCode = errorBody.number ?: networkResult.code,
                    endpoint = url,
                    reqBody = sanitizeRequestBody(url, requestBody),
                    origin = NetworkErrorEvent.Origin.API,
                    isFacilityContext = isFacilityContext(),
                )
            }

            is NetworkResult.NetworkError -> {
                // Transport failures carry no request body or status code, only the exception
                // message.
                if (!shouldReport(networkResult.error)) {
                    null
                } else NetworkErrorEvent(
                    errorMsg = networkResult.error.message ?: "Unknown Network Error",
                    endpoint = url,
                    origin = NetworkErrorEvent.Origin.API,
                    isFacilityContext = isFacilityContext(),
                )
            }

            is NetworkResult.UnknownError -> {
                // The error may be null here, so the message falls back to "Unknown Error". A null
                // error passes both filters and is reported.
                if (!shouldReport(networkResult.error)) {
                    null
                } else NetworkErrorEvent(
                    errorMsg = networkResult.error?.message ?: "Unknown Error",
                    endpoint = url,
                    origin = NetworkErrorEvent.Origin.API,
                    isFacilityContext = isFacilityContext(),
                )
            }

            else -> null
        }

        // Tracking happens only when an event was built.
        event?.let { analyticsTracker.trackEvent(it) }
    }

    // -------------------------------------------------------------------------
    // Reporting decision helpers
    // -------------------------------------------------------------------------

    /**
     * Returns `true` if the failure represented by [throwable] should be reported,
     * `false` if it should be silently ignored for analytics purposes.
     */
    private fun shouldReport(throwable: Throwable?): Boolean {
        // Timeouts are checked first, but either filter alone suppresses the event.
        if (isTimeout(throwable)) return false
        if (isCancellation(throwable)) return false
        return true
    }

    /**
     * A [SocketTimeoutException] that occurred after the session has lasted more
     * than 15000 ms is not reported.
     */
    private fun isTimeout(throwable: Throwable?): Boolean {
        // An early timeout, within the first 15000 ms of the session, is still reported. Only a
        // later one is dropped.
        val beyondSessionWindow =
            appLifecycleObserver.getSessionDuration() > 15000L
        // A timeout is dropped only when both conditions hold.
        return beyondSessionWindow && throwable is SocketTimeoutException
    }

    /**
     * Cancelled calls surface as an [IOException] whose message is "Canceled"
     * (case-insensitive); these are not reported.
     */
    private fun isCancellation(throwable: Throwable?): Boolean =
        throwable is IOException && throwable.message.equals("Canceled", ignoreCase = true)

    /**
     * Returns true if the user is currently inside a facility context.
     */
    private fun isFacilityContext(): Boolean =
        hostEntityContextProvider.currentHostType() == HostType.FACILITY

    // -------------------------------------------------------------------------
    // URL pattern filtering for request body sanitisation
    // -------------------------------------------------------------------------

    /**
     * Returns a sanitised copy of [requestBody] for the given [url], or the
     * original string if the URL does not match any pattern.
     *
     * Only the body of matched requests is modified.
     *
     * @param url         The request URL (used for pattern matching only).
     * @param requestBody The raw request body, or null.
     */
    private fun sanitizeRequestBody(url: String, requestBody: String?): String? {
        // A null body stays null whether or not the URL matches.
        if (requestBody == null) return null

        // This is a substring match, so a pattern matches anywhere in the URL, including the query
        // string.
        val matches = RequestFilters.urlPatterns().any { url.contains(it) }
        if (!matches) return requestBody

        // For a matching URL, a body that is not a JSON object yields null, so the raw text is
        // never reported.
        return try {
            val json = JSONObject(requestBody)
            // Only top-level keys are removed; nested objects keep their fields. Absent keys are
            // ignored.
            RequestFilters.sensitiveKeys.forEach { key -> json.remove(key) }
            json.toString()
        } catch (e: JSONException) {
            // Body is not a JSON object.
            null
        }
    }
}
