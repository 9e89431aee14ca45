/*
 * Backs a notifications settings screen with two state flows: one holding whether notifications
 * are enabled, and one holding a single pending UI event. Each event method emits an event, and
 * AcknowledgeEvent later resets the flow to idle. Unsubscribing fetches the Firebase messaging
 * token and asks the integration repository to unregister it, then acknowledges the event whether
 * the fetch succeeds or fails.
 */
package com.evsara.admin.presentation.ui.account.notifications

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import notifications.NotificationsSettingsService
import logging.AppLogger
import dagger.hilt.android.lifecycle.HiltViewModel
import integration.repository.IntegrationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import settings.NotificationsEvent
import settings.NotificationsSettingsState
import viewmodel.BaseSharedViewModel

@HiltViewModel
class NotificationsSettingsViewModel @Inject constructor(private val notificationsSettingsService: NotificationsSettingsService, private val integrationRepository: IntegrationRepository) : BaseSharedViewModel() {
    /**
     * Read once at construction; onResume re-reads the service so changes made elsewhere show up.
     */
    private val settingsState = MutableStateFlow(NotificationsSettingsState(notificationsSettingsService.isEnabled()))
    /**
     * AcknowledgeEvent serves as the idle value, meaning no event is pending.
     */
    private val eventState = MutableStateFlow<NotificationsEvent>(NotificationsEvent.AcknowledgeEvent)

    val eventStateData: StateFlow<NotificationsEvent> = eventState

    fun acknowledgeEvent() {
        viewModelScope.launch {
            eventState.emit(NotificationsEvent.AcknowledgeEvent)
        }
    }

    fun unsubscribeFromChatsNotifications() {
        viewModelScope.launch {
            // Emitted before the asynchronous token fetch, so it stays the current event until a
            // listener below acknowledges it.
            eventState.emit(NotificationsEvent.UnsubscribeChatsEvent)

            FirebaseMessaging.getInstance()
                .token
                .addOnFailureListener {
                    viewModelScope.launch {
                        AppLogger.e(it)
                        handleError(it)
                        acknowledgeEvent()
                    }
                }
                .addOnSuccessListener { token ->
                    runSafely(
                        errorHandled = {
                            // Acknowledge the pending event even when unregistering fails
                            acknowledgeEvent()
                            false
                        }
                    ) {
                        integrationRepository.unregisterToken(token)
                        acknowledgeEvent()
                    }
                }
        }
    }

    fun onUnsubscribeChatToken() {
        viewModelScope.launch {
            // Nothing here acknowledges this event; the observer has to call acknowledgeEvent or
            // unsubscribeFromChatsNotifications to clear it.
            eventState.emit(NotificationsEvent.UnsubscribeChatTokenEvent)
        }
    }

    val settingsStateData: StateFlow<NotificationsSettingsState> = settingsState

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        viewModelScope.launch {
            // The copy replaces only the first constructor field with the fresh enabled flag and
            // keeps the other fields.
            settingsState.emit(settingsState.value.copy(notificationsSettingsService.isEnabled()))
        }
    }
}
