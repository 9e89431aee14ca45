package com.evsara.admin.presentation.ui.account.menu

import account.AccountRepository
import accountmenu.AccountEvent
import accountmenu.AccountUiState
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import appconfig.AppConfigRepository
import viewmodel.BaseSharedViewModel
import chat.wrapper.ChatClientProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AccountMenuViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val appConfigRepository: AppConfigRepository,
    private val chatClientProvider: ChatClientProvider
) : BaseSharedViewModel() {
    private val uiState = MutableStateFlow(AccountUiState())
    /**
     * Acknowledge is the idle value; a StateFlow keeps the last event, so the UI must call
     * acknowledgeEvent after handling one or it is seen again.
     */
    private val events = MutableStateFlow<AccountEvent>(AccountEvent.Acknowledge)

    init {
        loadAppVersion()
    }

    fun getUiState(): StateFlow<AccountUiState> = uiState

    fun getEvents(): StateFlow<AccountEvent> = events

    fun onLogoutClick() {
        viewModelScope.launch {
            events.emit(AccountEvent.LogoutClick)
        }
    }

    fun acknowledgeEvent() {
        viewModelScope.launch {
            events.emit(AccountEvent.Acknowledge)
        }
    }

    fun logOut() {
        runSafely {
            trackEvent(AnalyticsEvent.Account.Logout.EVENT)
            accountRepository.signOut()
            // Runs only after signOut finishes without throwing, since runSafely stops the
            // block on failure.
            disconnectChat()
        }
    }

    private fun disconnectChat() {
        // Launched on coroutineScope rather than the default scope, so muting can outlive this
        // view model being cleared after logout.
        runSafely(scope = coroutineScope) {
            chatClientProvider.setGlobalMuted(true)
        }
    }

    private fun loadAppVersion() {
        runSafely {
            val version = appConfigRepository.currentVersion()
            // Replaces the whole state, so any other field falls back to its default.
            uiState.emit(
                AccountUiState(
                    appVersion = "v${version.name} (build ${version.build})"
                )
            )
        }
    }
}
