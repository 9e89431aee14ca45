package connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.core.SettingsController
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Whether the device has a network. isEnabled asks the system each time (the connectivity
 * interceptor calls it before every request); enabledState follows network changes while the
 * handler is bound to a scope (the app's activity while it is started) and stops at reset.
 */
@Singleton
class NetworkConnectivityHandler @Inject constructor(
    @ApplicationContext context: Context,
) : SettingsController {
    /**
     * getSystemService may return null, and every use below goes through ?., so a missing manager
     * reads as not connected.
     */
    private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    private val enabledState = MutableStateFlow(isConnected())
    private var binding: Job? = null

    override fun getEnabledState(): StateFlow<Boolean> = enabledState

    override fun bind(settingsBinder: CoroutineScope) {
        // Cancels any earlier collection first, so binding again never leaves two callbacks
        // registered.
        reset()
        // Refreshes at once so the state is current before the first callback arrives.
        enabledState.value = isConnected()
        binding = settingsBinder.launch {
            // The callbacks carry no data; each one only triggers a fresh isConnected check.
            networkChanges().collect { enabledState.value = isConnected() }
        }
    }

    override fun reset() {
        binding?.cancel()
        binding = null
    }

    /**
     * Also pushes the answer into enabledState, so collectors see a change that a direct check
     * finds first.
     */
    override fun isEnabled(): Boolean = isConnected().also { enabledState.value = it }

    /** Connected while the system has a default network (none in airplane mode or out of range). */
    private fun isConnected(): Boolean = connectivityManager?.activeNetwork != null

    private fun networkChanges() = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(Unit)
            }

            override fun onLost(network: Network) {
                trySend(Unit)
            }

            override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
                trySend(Unit)
            }
        }
        connectivityManager?.registerDefaultNetworkCallback(callback)
        // Unregisters when the collecting job is cancelled, at reset or when the bound scope ends.
        awaitClose { connectivityManager?.unregisterNetworkCallback(callback) }
    }
}
