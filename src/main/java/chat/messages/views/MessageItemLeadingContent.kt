/*
 * Fills the leading slot of a message row with either the sender's avatar or an empty spacer of
 * the same size, so bubbles stay aligned whether or not an avatar is drawn.
 */
package chat.messages.views

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.MaterialTheme
import ui.styles2.appTypography
import io.getstream.chat.android.compose.ui.components.avatar.Avatar
import io.getstream.chat.android.ui.common.state.messages.list.MessageItemState
import io.getstream.chat.android.ui.common.state.messages.list.MessagePosition as Position

@Composable
public fun RowScope.MessageItemLeadingContent(
    messageItem: MessageItemState,
    onAvatarClick: () -> Unit,
) {
    // Both branches share this modifier, so each slot is 34dp plus 8dp on either side, 50dp
    // across.
    val boxModifier = Modifier
        .padding(
            start = 8.dp,
            end = 8.dp,
        )
        .size(34.dp)
        .align(Alignment.CenterVertically)

    when {
        // && binds tighter than ||, so the user's own messages always get a spacer. For other
        // messages, a spacer is used only when showsAvatar is false and the positions include
        // neither BOTTOM nor NONE. For example, showsAvatar false with [TOP] gives a spacer, but
        // with [BOTTOM] it gives an avatar.
        messageItem.isMine || !messageItem.showsAvatar &&
            !messageItem.groupPositions.contains(Position.BOTTOM) &&
            !messageItem.groupPositions.contains(Position.NONE) -> Spacer(modifier = boxModifier)
        else -> Avatar(
            user = messageItem.message.user,
            modifier = boxModifier,
            textStyle = MaterialTheme.appTypography.caption,
            showIndicator = false,
            onClick = onAvatarClick,
        )
    }
}
