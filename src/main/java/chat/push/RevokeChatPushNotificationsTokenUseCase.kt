/*
 * Asks Firebase Messaging for this device's current push token and, once it arrives, removes that
 * token from the chat client's registered devices. The task returned by the token getter gets two
 * listeners. A token goes to a fire-and-forget coroutine, and a fetch failure is only logged.
 * Callers get no result or completion signal.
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

class RevokeChatPushNotificationsTokenUseCase @InjectableMember constructor(
    private val chatClientProvider: ChatClientProvider
) {

    fun fetchAndRevokeToken() {
        val firebaseTask = FirebaseMessaging.getInstance().token
        firebaseTask.addOnSuccessListener(::revokeTokenForChat)
        firebaseTask.addOnFailureListener(::onFailure)
    }

    private fun revokeTokenForChat(pushToken: String) {
        // A fresh scope is built on each call and not kept, so nothing here can cancel or await
        // the removal. With no dispatcher given, it runs on Dispatchers.Default.
        CoroutineScope(SupervisorJob()).launch {
            try {
                chatClientProvider.removeDevice(pushToken)
            } catch (t: Throwable) {
                // Any error from removing the device is logged and sent to the crash reporter. It
                // is not rethrown, so the launched coroutine ends quietly.
                AppLogger.error(t)
                CrashReporter.getInstance().recordException(t)
            }
        }
    }

    /**
     * A failed token fetch is only logged and is not sent to the crash reporter. No removal is
     * attempted.
     */
    private fun onFailure(it: Exception) {
        AppLogger.error(it)
    }
}
