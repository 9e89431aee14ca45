// Stands in for Stream Chat's message list state (io.getstream.chat.android.ui.common.state.messages.list),
// which is not served here: what the message list shows (messages grouped by author, with date
// separators), which message is selected and for what (its menu, reactions, moderation), and the
// list's display options.
package io.getstream.chat.android.ui.common.state.messages.list

import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.User
import java.util.Date

/** Whether deleted messages stay in the list. */
enum class DeletedMessageVisibility { ALWAYS_VISIBLE, VISIBLE_FOR_CURRENT_USER, ALWAYS_HIDDEN }

/** When a message shows its footer (author and time). */
sealed class MessageFooterVisibility {
    object Always : MessageFooterVisibility()
    object Never : MessageFooterVisibility()
    /** Only when the next message of the group is more than [timeDifferenceMillis] later (or none follows). */
    data class WithTimeDifference(val timeDifferenceMillis: Long = 60_000L) : MessageFooterVisibility()
}

/** Where a message sits in a run of messages by one author. */
enum class MessagePosition { TOP, MIDDLE, BOTTOM, NONE }

/** One row of the list. */
sealed class MessageListItemState

data class DateSeparatorItemState(val date: Date) : MessageListItemState()

data class MessageItemState(
    val message: Message,
    val isMine: Boolean,
    val groupPositions: List<MessagePosition>,
    val showsAvatar: Boolean,
    val showsFooter: Boolean,
    val currentUser: User?,
) : MessageListItemState()

/** A message selected by a long press, and what for. */
sealed class EventSender {
    abstract val message: Message
    abstract val capabilities: Set<String>
}

/** Its action menu. */
data class MenuEvent(override val message: Message, override val capabilities: Set<String>) : EventSender()

/** Its context menu (the actions without the reactions row). */
data class ContextMenuEvent(override val message: Message, override val capabilities: Set<String>) : EventSender()

/** Its reactions. */
data class ReactionEvent(override val message: Message, override val capabilities: Set<String>) : EventSender()

/** A message of the user's that the service held back (moderation), offered to delete, edit or send again. */
data class ModerationAction(val message: Message)

/** The moderation dialog's choices. */
sealed class ModerationOption
object MessageActionDelete : ModerationOption()
object MessageActionFlag : ModerationOption()
object MessageActionReply : ModerationOption()

data class MessageListState(
    val messageItems: List<MessageListItemState> = emptyList(),
    val isLoading: Boolean = true,
    val unreadCount: Int = 0,
    val parentMessageId: String? = null,
    val selectedEvent: EventSender? = null,
    val moderationState: ModerationAction? = null,
)
