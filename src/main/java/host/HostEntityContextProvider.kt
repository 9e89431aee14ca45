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
    /** The facility the golfer's scoring works on (set by GetRoundSummaryUseCase for a round's facility). */
    var facilityId: Int? = null

    /**
     * runCatching turns the failure of getHostContext, before Home selects a host, into null.
     */
    fun currentHostType(): HostType? = runCatching { hostContextDataHolder.getHostContext().type }.getOrNull()

    /** The selected host's time zone id (the golfer's giveaway dates are shown in it). */
    fun fetchTimeZone(): String = hostContextDataHolder.getHostContext().timezone
    /** The id of the host Home last selected (the golfer's tee-time course filters are kept per host). */
    fun getCurrentEntityId(): Int = hostContextDataHolder.getHostContext().id

    /** The host of the giveaway the golfer is entering (set by the giveaway entries). */
    var giveawayHostId: Int? = null
        /**
         * Written only through setHostEntityId and never cleared here.
         */
        private set
    var giveawayHostName: String? = null
        private set

    fun setHostEntityId(id: Int) {
        giveawayHostId = id
    }

    fun setHostEntityName(name: String) {
        giveawayHostName = name
    }
}
