/*
 * Drives an invite-a-buddy screen. It loads an invite link, the owner's name and two formatted
 * yard reward amounts into a state flow, and turns user actions into events on a second state
 * flow. Subclasses supply the owner's name. An event stays current until acknowledgeEvent resets
 * it to Acknowledged. revokeLink only runs while the current event is SetRevoked, which
 * onRevokeClick sets.
 */
package com.evsara.shared.presentation.ui.buddies.invite

import androidx.lifecycle.viewModelScope
import com.evsara.shared.presentation.ui.common.viewmodel.BaseSharedViewModel
import dialog.DialogData
import ew.YardsRewardType
import ex.SharedResources.StringRes
import hb0.YardsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import q80.FormatYardsAmountByTypeUseCase
import sx.InviteBuddyEvent
import sx.InviteBuddyState
import vv.AnalyticsEvent
import vv.AnalyticsParams
import x80.BuddyRepository

abstract class BaseInviteBuddyViewModel(
    private val buddyRepository: BuddyRepository,
    private val yardsRepository: YardsRepository,
    private val getFormattedYardsAmountByTypeUseCase : FormatYardsAmountByTypeUseCase
) : BaseSharedViewModel() {

    // Cached formatted reward amount for inviting a new customer
    private var inviteMessage: String? = null

    private val _state = MutableStateFlow<InviteBuddyState>(InviteBuddyState.Loading)
    val state: StateFlow<InviteBuddyState> = _state

    /**
     * Being a StateFlow, only the latest event is held, so an event emitted before the UI handles
     * the previous one replaces it.
     */
    private val _events = MutableStateFlow<InviteBuddyEvent>(InviteBuddyEvent.Acknowledged)
    val events: StateFlow<InviteBuddyEvent> = _events

    /**
     * Both stay empty until loadLink finishes, so copy or share messages built earlier contain
     * empty link and name values.
     */
    private var inviteLink: String = ""
    private var ownerName: String = ""

    abstract suspend fun fetchOwnerName(): String

    /**
     * Fetches the link, then the owner name, then yards in sequence before publishing Loaded with
     * isCopied false, the new-customer amount and the add-buddy amount.
     */
    fun loadLink() {
        launch {
            inviteLink = buddyRepository.fetchInviteLink()
            ownerName = fetchOwnerName()

            val yards = yardsRepository.fetchYards(includeMillestones = false)
            val amount = getFormattedYardsAmountByTypeUseCase.format(yards, YardsRewardType.ADD_BUDDY)
            _state.update {
                InviteBuddyState.Loaded(inviteLink, false, ensureInviteLinkYardsRewardAmount(), amount)
            }
        }
    }

    fun onRevokeClick() {
        viewModelScope.launch {
            _events.emit(InviteBuddyEvent.SetRevoked(false))
        }
    }

    fun revokeLink() {
        // Requires the confirmation event from onRevokeClick to still be current; after
        // acknowledgeEvent or any other event, this returns without revoking.
        val revokeState = _events.value as? InviteBuddyEvent.SetRevoked ?: return
        launch(exceptionBlock = {
            _events.emit(InviteBuddyEvent.SetRevoked(false))
            false
        }, skipLoading = true) {
            // Marks the revoke as in progress before the network call; the exception block clears
            // it again, so a failed revoke can be retried.
            _events.emit(InviteBuddyEvent.SetRevoked(true))
            buddyRepository.revokeInviteLink()
            trackEvent(AnalyticsEvent.InviteBuddy.LinkRevoked)
            // The state goes back to Loading before the reload, so copy is ignored until the new
            // link arrives.
            _state.update {
                InviteBuddyState.Loading
            }
            // loadLink starts its own coroutine, so the dialog below is emitted without waiting
            // for the new link.
            loadLink()
            _events.emit(
                InviteBuddyEvent.ShowDialog(
                    DialogData(
                        title = getResourceProvider().getString(StringRes.invite_link_revoked_title),
                        message = getResourceProvider().getString(StringRes.invite_link_revoked_message),
                        type = DialogData.DialogType.Info
                    )
                )
            )
        }
    }

    fun onCopyClick() {
        // Copy is ignored until a link has loaded; the copied flag is set on that loaded snapshot.
        val loadedState = _state.value as? InviteBuddyState.Loaded ?: return
        trackEvent(AnalyticsEvent.InviteBuddy.CopyClick)
        viewModelScope.launch {
            _state.update {
                loadedState.copy(isCopied = true)
            }

            _events.emit(
                InviteBuddyEvent.Copy(
                    getResourceProvider().getString(
                        StringRes.invite_buddy_message,
                        ownerName,
                        ensureInviteLinkYardsRewardAmount(),
                        inviteLink
                    )
                )
            )
        }
    }

    /**
     * Unlike copy, share does not check the state and can run before loading finishes.
     */
    fun onShareClick() {
        trackEvent(AnalyticsEvent.InviteBuddy.ShareClick)
        viewModelScope.launch {
            _events.emit(
                InviteBuddyEvent.Share(
                    getResourceProvider().getString(
                        StringRes.invite_buddy_message,
                        ownerName,
                        ensureInviteLinkYardsRewardAmount(),
                        inviteLink
                    )
                )
            )
        }
    }

    fun onSettingsClick() {
        viewModelScope.launch {
            _events.emit(InviteBuddyEvent.OpenSettings)
        }
    }

    /**
     * Every open triggers a fresh load, so the link and amounts are refetched each time.
     */
    fun onOpenLocation(openLocation: AnalyticsParams.Buddies.OpenLocation){
        trackEvent(AnalyticsEvent.InviteBuddy.Open(openLocation))
        loadLink()
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            _events.emit(InviteBuddyEvent.Acknowledged)
        }
    }

    /**
     * Fetches and formats the new-customer reward only on the first call and then returns the
     * cached string. Later changes to yards are not seen by this instance.
     */
    suspend fun ensureInviteLinkYardsRewardAmount(): String{
        if (inviteMessage == null) {
            val yards = yardsRepository.fetchYards(includeMillestones = false)
            val amount = getFormattedYardsAmountByTypeUseCase.format(yards, YardsRewardType.NEW_CUSTOMER_INVITE)
            inviteMessage = amount
        }
        return inviteMessage ?: ""
    }
}
