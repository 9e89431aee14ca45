/*
 * Emits a connectivity status each time the system broadcasts a connectivity change, using a
 * broadcast receiver bridged into a callbackFlow. The receiver is registered when collection
 * starts and unregistered once the flow closes. Errors from unregistering are logged and not
 * thrown.
 */
package reactivenetwork.observing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import reactivenetwork.model.ConnectivityStatus
import reactivenetwork.strategy.ObservingStrategy

class PreLollipopObservingStrategy : ObservingStrategy {

    companion object {
        private const val TAG = "ReactiveNetwork"
    }

    override fun observeConnectivity(context: Context): Flow<ConnectivityStatus> {
        // The receiver only gets CONNECTIVITY_ACTION broadcasts, so onReceive does not check the
        // intent's action.
        val intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)

        return callbackFlow {
            val broadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // offer does not suspend, so the broadcast thread is never blocked; if the
                    // channel buffer is full or the channel is closed, that status is dropped.
                    val status = ConnectivityStatus.from(context)
                    runCatching { offer(status) }
                }
            }

            // Registration happens inside the producer block, so each collector gets its own
            // receiver and nothing is emitted before collection starts.
            context.registerReceiver(broadcastReceiver, intentFilter)

            awaitClose {
                // The receiver is released on the main thread once the flow is closed
                GlobalScope.launch {
                    // The launch runs in GlobalScope, so the unregister can still run even though
                    // the collector's scope is being cancelled when awaitClose fires.
                    withContext(Dispatchers.Main) {
                        unregisterReceiverSafely(context, broadcastReceiver)
                    }
                }
            }
        }
    }

    override fun logError(message: String, exception: Exception) {
        Log.e(TAG, message, exception)
    }

    /**
     * Every exception is caught, including the one Android throws for a receiver that is not
     * registered, so unregistering a second time only logs.
     */
    fun unregisterReceiverSafely(context: Context, broadcastReceiver: BroadcastReceiver?) {
        try {
            context.unregisterReceiver(broadcastReceiver)
        } catch (e: Exception) {
            logError("receiver was already unregistered", e)
        }
    }
}
