// Stands in for Stream Chat's Compose reactions picker (not served here): the reaction types a
// message can be given; a tap hands on a React action.
package io.getstream.chat.android.compose.ui.components.reactionpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.common.state.messages.MessageAction
import io.getstream.chat.android.ui.common.state.messages.React

/** The reaction types, as the service names them. */
val ReactionTypes = listOf("like", "love", "haha", "wow", "sad")

/**
 * Each reaction is shown as its type name and count in plain text, unlike Stream Chat's picker,
 * which draws an icon for each reaction.
 */
@Composable
fun ReactionsPicker(
    message: Message,
    onReactionSelected: (MessageAction) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onDismiss)) {
        Row(
            modifier.background(ChatTheme.colors.barsBackground, RoundedCornerShape(16.dp)).padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            ReactionTypes.forEach { type ->
                val count = message.reactionCounts[type] ?: 0
                Text(
                    if (count > 0) "$type $count" else type,
                    Modifier.clickable { onReactionSelected(React(type, message)) }.padding(8.dp),
                    color = ChatTheme.colors.textHighEmphasis,
                )
            }
        }
    }
}
