/*
 * Immutable pairing of a user id with that user's count of unread messages.
 */
package app.chat2

data class ConnectedChatUser(
    val id: String,
    val unreadMessages: Int,
) {
    override fun toString(): String {
        return "ConnectedChatUser(id=$id, unreadMessages=$unreadMessages)"
    }
}
