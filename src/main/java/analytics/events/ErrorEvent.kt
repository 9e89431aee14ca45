package analytics.events

/**
 * An error shown to or met by the user. name is the error's title as shown; message the
 * underlying failure's text (callers also pass it as revenue); errorType what kind of failure.
 * Keys whose value is null are left out.
 */
data class ErrorEvent(
    val name: String? = null,
    val message: String? = null,
    val source: Source = Source.LOCAL,
    val errorType: String? = null,
    val revenue: String? = null,
) : AnalyticsEvent.Event(
    eventName = "error_occurred",
    properties = AnalyticsProperties().apply {
        /**
         * source is always sent, LOCAL by default. error_message takes message, and falls back to
         * revenue only when message is null; revenue has no key of its own.
         */
        put("source", source.value)
        name?.let { put("error_title", it) }
        (message ?: revenue)?.let { put("error_message", it) }
        errorType?.let { put("error_type", it) }
    },
) {
    enum class Source(val value: String) {
        LOCAL("local"),
        API("api"),
    }
}
