/*
 * Fetches the Firebase push token and registers it with the chat client so this device can receive
 * chat pushes. The success listener hands the token to a detached coroutine, and the failure
 * listener only logs. Nothing is returned, so callers cannot tell when or whether registration
 * finished.
 */
package chat.push

import chat.wrapper.ChatClientProvider
import com.google.firebase.messaging.FirebaseMessaging
import di.support.InjectableMember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.AppLogger
import crash.CrashReporter

class SyncChatPushNotificationsTokenUseCase @InjectableMember constructor(
    private val chatClientProvider: ChatClientProvider
) {

    fun fetchAndSyncToken() {
        val firebaseTask = FirebaseMessaging.getInstance().token
        firebaseTask.addOnSuccessListener(::registerTokenForChat)
        firebaseTask.addOnFailureListener(::onFailure)
    }

    private fun registerTokenForChat(pushToken: String) {
        // Each call creates its own unretained scope. The addDevice work therefore outlives the
        // caller and cannot be cancelled from here.
        CoroutineScope(SupervisorJob()).launch {
            try {
                chatClientProvider.addDevice(pushToken)
            } catch (t: Throwable) {
                // Registration errors are caught, logged and recorded with the crash reporter, and
                // never reach the caller.
                AppLogger.error(t)
                CrashReporter.getInstance().recordException(t)
            }
        }
    }

    private fun onFailure(it: Exception) {
        // When the token itself cannot be fetched, the error is only logged and addDevice is never
        // called.
        AppLogger.error(it)
    }
}
