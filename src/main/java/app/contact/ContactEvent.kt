/*
 * Events the contact screen sends: dismiss, open a chat channel, or refresh.
 */
package app.contact

sealed interface ContactEvent {
    object Dismiss : ContactEvent

    data class ToChat(val channelId: String) : ContactEvent

    object Refresh : ContactEvent
}
