package host

import hostcontext.HostContextDataHolder
import javax.inject.Inject

/**
 * The kind of host the admin is working on, read from the host Home last selected
 * (HostContextDataHolder); null before Home has selected one.
 */
class HostEntityContextProvider @Inject constructor(
    private val hostContextDataHolder: HostContextDataHolder,
) {
    fun currentHostType(): HostType? = runCatching { hostContextDataHolder.getHostContext().type }.getOrNull()
}
