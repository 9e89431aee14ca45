/*
 * Holds composable lambdas as fields of one object, so each is created once and all callers share
 * the same instance; four pass their single argument to a matching content composable.
 */
package app.chat.ui3

import androidx.compose.runtime.Composable
import model.Analytics
import model.ChatFooter
import model.ChatHeader
import model.ChatInput
import model.ChatMessage
import model.ChatStatus
import model.EventData

internal object ComposableSingletons
{
    internal val primaryContent: @Composable (ChatMessage) -> Unit = { it -> MessageContent(it) }
    internal val secondaryContent: @Composable (ChatInput) -> Unit = { it -> InputContent(it) }
    internal val tertiaryContent: @Composable (ChatStatus) -> Unit = { it -> StatusContent(it) }
    internal val quaternaryContent: @Composable (ChatHeader) -> Unit = { it -> HeaderContent(it) }
    // This one and the two below ignore their argument and emit nothing.
    internal val quinaryContent: @Composable (ChatFooter) -> Unit = {}
    internal val senaryContent: @Composable (Analytics) -> Unit = {}
    internal val septenaryContent: @Composable (EventData) -> Unit = {}
}
