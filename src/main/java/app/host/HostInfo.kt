/*
 * Immutable host profile pairing id, name and image with chat level and host type.
 */
package app.host

import chat.ChatLevel
import host.HostType

data class HostInfo(
    val id: Int,
    val name: String,
    val image: String,
    val chatLevel: ChatLevel,
    val hostType: HostType
)
