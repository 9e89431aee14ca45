/*
 * Carries a required count plus an optional search date and feed cursor.
 */
package feed

data class FeedRequest (

    val searchDate: Long?,

    val count: Int,

    val filter: FeedCursor?,
)
