package com.evsara.shared.presentation.ui.customer.profile

import action.ActionType
import action.ProfileAction
import dialog.DialogData
import dialog.DialogData.DialogType
import effects.UiEffect.HideLoading
import effects.UiEffect.ShowDialog
import events.ProfileEvent.BuddyRequest
import kotlinx.coroutines.flow.MutableSharedFlow
import res.SharedRes.StringRes

/**
 * Shared profile-action handling for customer profile screens; S and E are the state and event
 * types passed to ExtendedSimpleViewModel.
 */
abstract class BaseCustomerProfileViewModel<S : Any, E : Any>(
    savedStateHandle: SavedStateHandle,
    viewModelDependencies: ViewModelDependencies
) : ExtendedSimpleViewModel<S, E, CustomerProfileArg>(savedStateHandle, viewModelDependencies) {

    abstract val profileActionChannel: MutableSharedFlow<ProfileAction>

    fun onActionClick(event: ProfileAction) {
        runSafely {
            when (event.type) {
                ActionType.BUDDIES -> {
                    // Buddy actions only raise a request event; no status update or dialog happens
                    // here.
                    eventFlow.emit(BuddyRequest(event.record.id, event.record.name(), false))
                }

                else -> {
                    effectFlow.emit(HideLoading)

                    val data = with(event.record) {
                        updateBuddyStatus(id, name(), reference, event.type)
                            ?: run {
                                onUpdateFailed()
                                return@runSafely
                            }
                    }

                    // Refresh before re-emitting so observers of the channel see search data
                    // already holding the type returned by the update.
                    customerSearchProvider
                        .refresh(event.record.id, data.type)

                    // The emitted action carries the type returned by the update, which may differ
                    // from the one clicked.
                    profileActionChannel
                        .emit(event.copy(type = data.type))

                    effectFlow.emit(
                        ShowDialog(
                            DialogData(
                                title = resources().getString(StringRes.profileUpdatedTitle),
                                message = data.title,
                                type = DialogType.Info
                            )
                        )
                    )
                }
            }
        }
    }
}
