package chat.support

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.User

/** The members a channel's avatar is drawn from: everyone but the current user (all of them when no one else is left). */
object ChannelAvatarMembers {
    /**
     * A null current user drops nobody; in a channel holding only the current user, every member
     * is kept.
     */
    fun membersFor(channel: Channel, currentUser: User?): List<Member> =
        channel.members.filter { it.user.id != currentUser?.id }.ifEmpty { channel.members }
}
