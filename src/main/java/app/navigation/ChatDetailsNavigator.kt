package app.navigation

/** Where the chat details screen goes once its channel is left. */
interface ChatDetailsNavigator {
    /**
     * This is the screen's only exit; no other destination exists here.
     */
    fun navigateBack()
}
