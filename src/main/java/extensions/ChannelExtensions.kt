package extensions

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/** True when the user has muted this channel. */
fun Channel.isMuted(user: User): Boolean = user.channelMutes.any { it.channel.cid == cid }
