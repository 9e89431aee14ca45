// Stands in for Stream Chat's UI state classes (io.getstream.chat.android.ui.common.state.messages),
// which are not served here: the mode of the message list and composer (the channel, or a thread of
// one message), and the actions taken on a message from its menus and dialogs.
package io.getstream.chat.android.ui.common.state.messages

import io.getstream.chat.android.models.Message

/** Whether the list and composer show the channel or the thread under [MessageThread.parentMessage]. */
sealed class MessageMode {
    object Normal : MessageMode()
    data class MessageThread(val parentMessage: Message) : MessageMode()
}

/** An action on [message]; the list and composer each take the ones that concern them. */
sealed class MessageAction {
    abstract val message: Message
}

/** Answer [message] in its thread (the composer sends the next message as its reply). */
data class Reply(override val message: Message) : MessageAction()

/** Delete [message]; it waits for a confirmation. */
data class Delete(override val message: Message) : MessageAction()

/** Flag (report) [message]; it waits for a confirmation. */
data class Flag(override val message: Message) : MessageAction()

/** Put [message]'s text back into the composer to be sent again, changed. */
data class Edit(override val message: Message) : MessageAction()

/** Send [message] again as it is (after the service held it back). */
data class Resend(override val message: Message) : MessageAction()

/** Give [message] the reaction [type]. */
data class React(val type: String, override val message: Message) : MessageAction()

/** A menu item the user's capabilities leave out: menus drop it. */
data class MenuItemHidden(override val message: Message) : MessageAction()
