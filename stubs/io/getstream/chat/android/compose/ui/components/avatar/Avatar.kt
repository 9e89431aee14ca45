// Stands in for Stream Chat's Compose user avatar (not served here): a circle with the user's
// initials, tappable when given an action.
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
import androidx.compose.ui.text.TextStyle
import io.getstream.chat.android.compose.ui.theme.ChatTheme
import io.getstream.chat.android.models.User

@Composable
fun Avatar(
    user: User,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = TextStyle.Default,
    showIndicator: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Only the initials are drawn and the user's image is never loaded, unlike the library's
    // avatar, which shows the image when the user has one.
    val initials = user.name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.first().uppercase() }
    Box(
        modifier = modifier
            .background(ChatTheme.colors.primaryAccent, CircleShape)
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = initials, color = Color.White, style = textStyle)
        if (showIndicator) Box(Modifier.align(Alignment.TopEnd).background(Color(0xFF20E070), CircleShape))
    }
}
