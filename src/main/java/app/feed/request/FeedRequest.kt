/*
 * Holds a search date, a count and an optional feed id, which defaults to null.
 */
package app.feed.request

data class FeedRequest(val searchDate: Long?, val count: Int, val feedId: Int? = null)
