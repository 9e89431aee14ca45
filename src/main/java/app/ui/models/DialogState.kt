/*
 * Dialog states for one screen; Idle shows no dialog, and the other states carry the ids or data
 * they act on.
 */
package app.ui.models

sealed interface DialogState {
    object Idle : DialogState

    data class ConfirmDelete(
        val id: Int,
        val isLoading: Boolean
    ) : DialogState

    data class EditFlag(val data: EditFlagViewData) : DialogState

    data class ToSetLocation(
        val facilityId: Int,
        val id: Int
    ) : DialogState
}
