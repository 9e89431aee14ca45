/*
 * Runs an invite-a-buddy screen. It loads an invite link and a share link, formats the reward
 * amounts, and exposes the screen state and one-shot actions through two state flows. loadLink
 * builds the Data state that copying depends on. Share and copy build the same message from both
 * links and a cached new-customer reward amount. Revoking needs a confirmation event first and
 * then reloads the link. Subclasses supply the share link through fetchInviteLink.
 */
package app.buddy.invite

import alerts.AlertUi
import analytics.events.AnalyticsEvent
import analytics.events.CardProperties
import androidx.lifecycle.viewModelScope
import buddy.repository.BuddyRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.ResourceIds
import app.share.state.ShareLinkState
import app.share.state.ShareState
import yards2.GetFormattedYardsAmountByTypeUseCase
import viewmodel.BaseSharedViewModel
import app.yards4.YardEventType
import app.yards.repository.YardsRepository

abstract class BaseInviteBuddyViewModel(
    private val buddyRepository: BuddyRepository,
    private val yardsRepository: YardsRepository,
    private val getFormattedYardsAmountByTypeUseCase: GetFormattedYardsAmountByTypeUseCase,
) : BaseSharedViewModel() {

    private val uiState = MutableStateFlow<ShareLinkState>(ShareLinkState.Loading)
    /**
     * Holds the latest action until acknowledgeEvent replaces it with Idle; revokeLink also reads
     * it as a guard.
     */
    private val events = MutableStateFlow<ShareState>(ShareState.Idle)
    /**
     * Both links stay empty strings until loadLink has assigned them, so sharing before that
     * formats the message with empty links.
     */
    private var inviteLink: String = ""
    private var shareLink: String = ""

    // Fetched once and reused by every later share or copy.
    private var yardsRewardAmount: String? = null

    fun loadLink() {
        runSafely {
            inviteLink = buddyRepository.getInviteLink()
            // The repository gives the invite link, while the share link shown in the state comes
            // from the subclass.
            shareLink = fetchInviteLink()
            val rewards = yardsRepository.fetchRewards(false)
            // The ADD_BUDDY amount is not cached. On the first load, rewards are fetched here and
            // again inside ensureInviteLinkYardsRewardAmount; later loads reuse the cached
            // new-customer amount.
            val addBuddyRewardAmount = getFormattedYardsAmountByTypeUseCase.formatAmountForType(
                rewards,
                YardEventType.ADD_BUDDY,
            )
            uiState.update {
                ShareLinkState.Data(
                    link = shareLink,
                    isCopied = false,
                    newCustomerRewardAmount = ensureInviteLinkYardsRewardAmount(),
                    addBuddyRewardAmount = addBuddyRewardAmount,
                )
            }
        }
    }

    fun getUiState(): StateFlow<ShareLinkState> = uiState

    fun getEvents(): StateFlow<ShareState> = events

    abstract suspend fun fetchInviteLink(): String

    fun onShareClick() {
        trackEvent(AnalyticsEvent.Buddies.ShareLink)
        viewModelScope.launch {
            val text =
                resourceProvider.getFormattedString(
                    ResourceIds.DimenIds.inviteShareMessage,
                    inviteLink,
                    ensureInviteLinkYardsRewardAmount(),
                    shareLink,
                )
            events.emit(ShareState.Share(text))
        }
    }

    fun onCopyClick() {
        // Copy needs the Data state, so a click while loading is ignored and no event is tracked.
        val data = uiState.value as? ShareLinkState.Data ?: return
        trackEvent(AnalyticsEvent.Buddies.CopyLink)
        viewModelScope.launch {
            uiState.update {
                // Updates the snapshot taken before launch, so isCopied stays true until the next
                // loadLink replaces the Data.
                data.copy(isCopied = true)
            }
            val text =
                resourceProvider.getFormattedString(
                    ResourceIds.DimenIds.inviteShareMessage,
                    inviteLink,
                    ensureInviteLinkYardsRewardAmount(),
                    shareLink,
                )
            events.emit(ShareState.Copy(text))
        }
    }

    /**
     * Caches the NEW_CUSTOMER_INVITE amount after the first fetch. If the formatted amount is
     * null, nothing is cached, this call returns an empty string, and the next call fetches again.
     */
    private suspend fun ensureInviteLinkYardsRewardAmount(): String {
        if (yardsRewardAmount == null) {
            val rewards = yardsRepository.fetchRewards(false)
            yardsRewardAmount =
                getFormattedYardsAmountByTypeUseCase.formatAmountForType(
                    rewards,
                    YardEventType.NEW_CUSTOMER_INVITE,
                )
        }
        return yardsRewardAmount.orEmpty()
    }

    fun onRevokeClick() {
        viewModelScope.launch {
            events.emit(ShareState.RevokeConfirmation(isLoading = false))
        }
    }

    fun revokeLink() {
        // Runs only after onRevokeClick has set a RevokeConfirmation; both isLoading values pass
        // this check.
        if (events.value !is ShareState.RevokeConfirmation) return
        runSafely(
            errorHandled = {
                events.emit(ShareState.RevokeConfirmation(isLoading = false))
                false
            },
        ) {
            events.emit(ShareState.RevokeConfirmation(isLoading = true))
            buddyRepository.revokeLink()
            trackEvent(AnalyticsEvent.Buddies.RevokedLink)
            // Clears the old Data so the screen shows loading before loadLink rebuilds it with the
            // new link.
            uiState.update {
                ShareLinkState.Loading
            }
            loadLink()

            events.emit(
                ShareState.Revoked(
                    alertUI = AlertUi(
                        title = resourceProvider.getString(ResourceIds.DimenIds.linkRevokedTitle),
                        message = resourceProvider.getString(ResourceIds.DimenIds.linkRevokedMessage),
                        type = AlertUi.AlertType.DefaultAlertType,
                    ),
                ),
            )
        }
    }

    fun onSettingsClick() {
        viewModelScope.launch {
            events.emit(ShareState.Settings)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(ShareState.Idle)
        }
    }

    fun openLocation(openLocation: CardProperties.Buddies.OpenLocation) {
        // Each open tracks the location and reloads, which also resets isCopied to false.
        trackEvent(AnalyticsEvent.Buddies.InviteBuddy(openLocation))
        loadLink()
    }
}
