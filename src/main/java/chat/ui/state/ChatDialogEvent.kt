/*
 * Models the chat screen's dialog events as a closed set: two objects with no data, a left-chat
 * result carrying a facility id, and three confirmations that each carry an isLoading flag.
 */
package chat.ui.state

import androidx.compose.runtime.internal.StabilityInferred

sealed interface ChatDialogEvent {

    @StabilityInferred(parameters = 1)
    object Idle : ChatDialogEvent

    @StabilityInferred(parameters = 1)
    object Reset : ChatDialogEvent

    @StabilityInferred(parameters = 1)
    data class LeftChat(
        val facilityId: Int,
    ) : ChatDialogEvent

    @StabilityInferred(parameters = 1)
    data class LeaveConfirmation(
        val isLoading: Boolean,
    ) : ChatDialogEvent

    @StabilityInferred(parameters = 1)
    data class RemoveConfirmation(
        val id: String,
        val name: String,
        val isLoading: Boolean,
    ) : ChatDialogEvent

    /**
     * Unlike RemoveConfirmation, this one keys the member by memberId rather than id; both carry a
     * display name.
     */
    @StabilityInferred(parameters = 1)
    data class ReportConfirmation(
        val memberId: String,
        val name: String,
        val isLoading: Boolean,
    ) : ChatDialogEvent
}
