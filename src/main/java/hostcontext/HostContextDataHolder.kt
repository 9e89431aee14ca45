package hostcontext

import app.golf.HostInfo
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The host the admin is working on, set by Home before a menu is shown so the screens it opens
 * (feed, GPS, payments...) read the same host.
 */
@Singleton
class HostContextDataHolder @Inject constructor() {
    /**
     * Null until Home calls update; each update replaces it for the rest of the singleton's life.
     */
    private var hostInfo: HostInfo? = null

    fun update(hostInfo: HostInfo) {
        this.hostInfo = hostInfo
    }

    /** The current host; fails if Home has not set one yet. */
    fun getHostContext(): HostInfo = checkNotNull(hostInfo) { "No host selected" }
}
