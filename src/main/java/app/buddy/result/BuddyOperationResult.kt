/*
 * Holds a result message together with the buddy status to move to next.
 */
package app.buddy.result

import app.buddy2.BuddyStatus

data class BuddyOperationResult(
    val message: String,
    val nextStatus: BuddyStatus
)
