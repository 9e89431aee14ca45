package buddies.state

import alerts.AlertUi

/** What the add-buddy screen reacts to once. */
sealed interface AddBuddyAction {
    /**
     * Idle is the value when nothing is pending; each other case carries what the screen reacts
     * to.
     */
    object Idle : AddBuddyAction

    /** The golfer tapped "invite a buddy". */
    object InviteClick : AddBuddyAction

    /** Removing this buddy awaits confirmation; isRemoving once it runs. */
    data class Removing(val id: Int, val name: String, val isRemoving: Boolean) : AddBuddyAction

    /** A buddy status changed for the customer of this id: the alert tells how. */
    data class ShowAlert(val alert: AlertUi, val id: Int) : AddBuddyAction
}
