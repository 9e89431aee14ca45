package app.network.analytics

/**
 * The requests whose bodies carry credentials (sign-in: password or one-time code): before such a
 * body is reported, NetworkAnalyticsReporter removes these top-level keys from it.
 */
object RequestFilters {
    /** Parts of the URLs of the requests to sanitise (matched anywhere in the URL). */
    fun urlPatterns(): List<String> = listOf("/AdminAccount/Login")

    /** The JSON keys (LoginRequestDto's wire names) removed from a matched request's body. */
    val sensitiveKeys: List<String> = listOf("Password", "Code")
}
