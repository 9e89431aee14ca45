/*
 * Lists the states of request handling: idle, accepted with a name, declined, canceled, navigation
 * by guid, a loading item id, and a pending decline confirmation.
 */
package app.requests

sealed interface RequestState {

    data object Idle: RequestState

    data class RequestAccepted(val name: String): RequestState

    data object RequestDeclined: RequestState

    data object RequestCanceled: RequestState

    data class ToDetails(val guid: String): RequestState

    data class ItemActionLoading(val id: Int): RequestState

    data class DeclineRequestConfirmation(
        val id: Int,
        val name: String,
        val username: String,
        val isLoading: Boolean
    ): RequestState
}
