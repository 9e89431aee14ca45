package chat.messages.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.styles2.AppTheme
import avatars.Avatar
import models.MessageItem
import models.Position

@Composable
public fun RowScope.MessageItemLeadingContent(
    messageItem: MessageItem,
    onAvatarClick: () -> Unit,
) {
    // The spacer and avatar share this modifier, so every row keeps the same 50dp leading width
    // and bubbles stay aligned.
    val boxModifier = Modifier
        .padding(
            start = 8.dp,
            end = 8.dp,
        )
        .size(34.dp)
        .align(Alignment.CenterVertically)

    when {
        // && binds tighter than ||, so your own messages always get a spacer. Others get one only
        // when the avatar is hidden and the message is neither at the bottom of a group nor
        // ungrouped.
        messageItem.isMine || !messageItem.showsAvatar &&
            !messageItem.groupPositions.contains(Position.BOTTOM) &&
            !messageItem.groupPositions.contains(Position.NONE) -> Spacer(modifier = boxModifier)
        else -> Avatar(
            user = messageItem.message.user,
            modifier = boxModifier,
            textStyle = AppTheme.typography.avatarInitials,
            showIndicator = false,
            onClick = onAvatarClick,
        )
    }
}
