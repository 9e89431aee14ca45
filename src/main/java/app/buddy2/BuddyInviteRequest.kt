/*
 * Carries a buddy invite's id, guid and new-customer flag together.
 */
package app.buddy2

data class BuddyInviteRequest(val id: Int, val guid: String, val isNewCustomer: Boolean)
