package accountmenu

/** What the account menu asks its screen to do; Acknowledge is the idle value. */
sealed interface AccountEvent {
    /**
     * A data object: every Acknowledge is equal, so resetting to it compares unchanged.
     */
    data object Acknowledge : AccountEvent

    /** Log out was tapped: the screen asks for confirmation, then calls logOut. */
    data object LogoutClick : AccountEvent
}
