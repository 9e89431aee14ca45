// Stands in for Stream Chat's Compose ChannelAvatar, which is not served here: a circle with the
// initials of what the channel shows (its name; for a channel without one, the other member's name,
// as the library picks the other member's avatar for a direct channel).
package io.getstream.chat.android.compose.ui.components.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

@Composable
fun ChannelAvatar(
    channel: Channel,
    currentUser: User?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Only initials are drawn; the library shows the channel's image, or a grid of member avatars
    // for a group.
    val shown = channel.name.ifBlank {
        channel.members.map { it.user }.firstOrNull { it.id != currentUser?.id }?.name
            ?: channel.members.firstOrNull()?.user?.name.orEmpty()
    }
    val initials = shown.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
    Box(
        modifier = modifier
            .background(ChatTheme.colors.primaryAccent, CircleShape)
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .then(if (contentDescription != null) Modifier.semantics { this.contentDescription = contentDescription } else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = initials, color = Color.White)
    }
}
