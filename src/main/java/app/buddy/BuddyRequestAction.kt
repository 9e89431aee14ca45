/*
 * Models buddy-request actions as a closed set of idle and dismiss singletons plus data classes
 * carrying a URL, request id or alert.
 */
package app.buddy

import alerts.AlertUi

sealed interface BuddyRequestAction {
    object BuddyRequestIdle : BuddyRequestAction

    data class OpenUrl(val url: String) : BuddyRequestAction

    data class AcceptBuddyRequestLoading(val id: Int) : BuddyRequestAction

    data class BuddyRequestOperationSuccess(val alertUI: AlertUi) : BuddyRequestAction

    /**
     * Bundles the item type and display name with a loading flag.
     */
    data class DeclineBuddyRequestConfirmation(
        val item: BuddyItem.BuddyItemType,
        val name: String,
        val isLoading: Boolean
    ) : BuddyRequestAction

    object DismissBuddyRequest : BuddyRequestAction

}
