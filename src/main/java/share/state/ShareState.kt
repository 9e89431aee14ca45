/*
 * Lists the states of the sharing flow, where only PlayersUpdated and Share carry data: a message
 * flag and the text to share.
 */
package share.state

sealed interface ShareState {
    data object Idle : ShareState

    data object Loading : ShareState

    data class PlayersUpdated(val shouldDisplayMessage: Boolean) : ShareState

    data object Refreshing : ShareState

    data class Share(val description: String) : ShareState

    data object ShareLoading : ShareState
}
