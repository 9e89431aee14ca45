/*
 * Ties app-wide behaviour to the host's lifecycle callbacks and sets up the first navigation state
 * from the session. onCreate sets the analytics providers and then tracks the first app open.
 * onStart binds the connectivity handler to the owner's lifecycleScope, invalidates cached config
 * and checks whether a version update is needed. onStop resets the handler. The first value of the
 * session flow picks the initial screen, and every later value is sent to the logged-in flow.
 * Deep-link and in-app update calls are passed on to their collaborators inside viewModelScope.
 */
package com.evsara.admin.presentation.ui.app

import account.AccountRepository
import app.analytics.AnalyticsTracker
import analytics.events.AnalyticsEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.BuildConfig.VERSION_CODE
import screen.Screen
import config.AppConfigRepository
import app.core.SettingsController
import dagger.hilt.android.lifecycle.HiltViewModel
import events.DeepLinkRouter
import flags.UpdateFlags
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.navigation.state.AppNavigationViewState
import app.update.VersionPreferences
import app.update.VersionRepository
import versionmodel.VersionUpdateStatus
import viewmodel.BaseSharedViewModel

@HiltViewModel
class AppViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val appConfigRepository: AppConfigRepository,
    private val versionRepository: VersionRepository,
    private val versionUpdateManager : VersionPreferences,
    private val deepLinkRouter : DeepLinkRouter,
    private val networkConnectivityHandler: SettingsController,
): BaseSharedViewModel(), DefaultLifecycleObserver {

    /**
     * This stays null until the second session value arrives, and getLoggedInStateFlow drops the
     * null, so collectors see only changes made after the initial screen is chosen.
     */
    private val loggedInState = MutableStateFlow<Boolean?>(null)
    /**
     * This is set once, from the first session value, and never goes back to null, so that value
     * alone decides the initial screen.
     */
    private val sessionState = MutableStateFlow<AppNavigationViewState?>(null)

    init {
        observeSession()
    }

    fun trackAppOpen() {
        viewModelScope.launch {
            if (appConfigRepository.isFirstAppOpen()) {
                analyticsTracker.trackEvent(AnalyticsEvent.App.Opened)
            }
        }
    }

    fun trackConfigChanges() {
        viewModelScope.launch {
            appConfigRepository.invalidateLocationPermissionStatus(false)
            appConfigRepository.invalidateAppVersion()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        // This undoes the bind made in onStart, and onStart binds again with the owner's
        // lifecycleScope on each start.
        networkConnectivityHandler.reset()
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        networkConnectivityHandler.bind(owner.lifecycleScope)
        trackConfigChanges()
        viewModelScope.launch {
            // VERSION_CODE is converted to Int before the call. REQUIRED and RECOMMENDED each
            // trigger their own state emission, and any other status does nothing.
            when(versionRepository.getVersionUpdate(VERSION_CODE.toInt(), UpdateFlags.isUpdateCheckEnabled())){
                VersionUpdateStatus.REQUIRED->{
                    appStateHandler.emitFirstState()
                }
                VersionUpdateStatus.RECOMMENDED-> {
                    appStateHandler.emitSecondState()
                }
                else ->{}
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        // This runs before trackAppOpen, so the providers are in place before the first-open event
        // can be tracked.
        analyticsTracker.setProviders(*AnalyticsTracker.providers)
        trackAppOpen()
    }

    fun acknowledgeDeepLinkEvent() {
        viewModelScope.launch {
            deepLinkRouter.acknowledge()
        }
    }
    fun getDeepLinkFlow() = deepLinkRouter.flow

    fun handleChatDeeplink(chatDeeplinkUrl: String?) {
        // A null URL returns at once, without launching a coroutine.
        if (chatDeeplinkUrl == null) return
        viewModelScope.launch {
            deepLinkRouter.route(chatDeeplinkUrl)
        }
    }
    fun getLoggedInStateFlow() = loggedInState.filterNotNull()

    /**
     * This is called from init, so collection starts when the view model is built and lasts as
     * long as viewModelScope is active.
     */
    fun observeSession() {
        viewModelScope.launch {
            accountRepository.sessionIdFlow()
                .collect(SessionStateCollector())
        }
    }

    fun resumeAppUpdateIfRequired(activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>) {
        // When update checks are off, the method returns before launching anything.
        if (!UpdateFlags.isUpdateCheckEnabled()) return
        viewModelScope.launch {
            versionUpdateManager.resumeUpdateIfRequired(activityResultLauncher)
        }
    }

   private inner class SessionStateCollector : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            updateSessionState(value)
        }

        private suspend fun updateSessionState(isLoggedIn: Boolean) {
            // For example, the values true, then false, then true give an initial screen of
            // Screen.SignedIn, then loggedInState false, then true. The first value never reaches
            // loggedInState.
            when {
                // first time launch
                sessionState.value == null -> {
                    sessionState.emit(
                        AppNavigationViewState(
                            initialScreen =
                            if (isLoggedIn) Screen.SignedIn
                            else Screen.OnBoarding
                        )
                    )
                }

                else -> loggedInState.emit(isLoggedIn)
            }
        }
    }
    /**
     * A null value here means no session value has been collected yet.
     */
    fun getSessionStateFlow(): StateFlow<AppNavigationViewState?> = sessionState

}
