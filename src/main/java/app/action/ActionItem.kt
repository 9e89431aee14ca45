/*
 * A closed set of actions, each holding only its own identifiers, so a `when` over ActionItem can
 * cover all cases without else.
 */
package app.action

import feed.LinkType

sealed interface ActionItem {
    data class SignOnCode(val code: String) : ActionItem

    data class FeedItem(val id: Int) : ActionItem

    data class MarketingLink(val type: LinkType) : ActionItem

    data class BuddyInvite(val id: Int, val guid: String) : ActionItem

    /**
     * Only facilityId may be null here.
     */
    data class ReservationInvite(
        val buddyId: Int,
        val buddyGuid: String,
        val reservationId: Int,
        val facilityId: Int?
    ) : ActionItem

    data class ResetPassword(
        val resetId: String,
        val email: String
    ) : ActionItem
}
