/*
 * Closed set of chat events: idle, unavailable with a name, retry, and navigation to a facility
 * channel's messages.
 */
package chat.model

sealed interface ChatEvent {

    object Idle : ChatEvent

    data class ChatUnavailable(
        val name: String
    ) : ChatEvent

    object Retry : ChatEvent

    data class ToMessages(
        val facilityId: Int,
        val channelId: String
    ) : ChatEvent
}
