/*
 * Immutable chat user record; toString prints the id, name and image URL.
 */
package app.chat2

data class ChatUser(
    val id: String,
    val name: String,
    val imageUrl: String
) {
    override fun toString(): String {
        return "ChatUser(id=$id, name=$name, imageUrl=$imageUrl)"
    }
}
