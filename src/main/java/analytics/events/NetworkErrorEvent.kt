package analytics.events

/**
 * A failed backend call, as NetworkAnalyticsReporter reports it: the error's message, the status
 * code (the error body's number, else the HTTP code) when there is one, the endpoint's URL, the
 * request body (credentials removed) and whether the admin was working on a facility. Keys whose
 * value is null are left out.
 */
data class NetworkErrorEvent(
    val errorMsg: String,
    val statusCode: Int? = null,
    val endpoint: String,
    val reqBody: String? = null,
    val origin: Origin,
    val isFacilityContext: Boolean,
) : AnalyticsEvent.Event(
    eventName = "network_error",
    properties = AnalyticsProperties().apply {
        /**
         * error_message, endpoint, origin and is_facility_context are always present. status_code
         * and request_body are added only when not null, so a status code of 0 is still sent.
         */
        put("error_message", errorMsg)
        statusCode?.let { put("status_code", it) }
        put("endpoint", endpoint)
        reqBody?.let { put("request_body", it) }
        put("origin", origin.value)
        put("is_facility_context", isFacilityContext)
    },
) {
    /** Where the failure came from. */
    enum class Origin(val value: String) {
        API("api"),
    }
}
