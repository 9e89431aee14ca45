package invite

import app.buddy2.BuddyStatus

/** The outcome of a buddy invite or request answer: the customer's new status and the message to show. */
data class InviteResult(val status: BuddyStatus, val message: String)
