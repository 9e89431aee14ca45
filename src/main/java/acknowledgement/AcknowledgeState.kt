package acknowledgement

/** State of a deep link: none waiting, or one routed (Acknowledged) until the app acknowledges it. */
sealed interface AcknowledgeState {
    data object None : AcknowledgeState
    /**
     * Carries the routed link's channel id; equal ids compare equal as a data class.
     */
    data class Acknowledged(val channelId: String) : AcknowledgeState
}
