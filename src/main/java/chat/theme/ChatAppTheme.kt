package chat.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import chat.support.ChatThemeConfig
import io.getstream.chat.android.compose.ui.theme.ChatTheme

/** The chat components' theme built from [config] (the app's colours) around [content]. */
@Composable
fun ChatAppTheme(
    config: ChatThemeConfig = LocalContext.current.let { context -> remember(context) { ChatThemeConfig(context) } },
    content: @Composable () -> Unit,
) {
    // The default config is remembered per context, so a recomposition does not rebuild the
    // colours or the date formatter.
    ChatTheme(colors = config.colors, dateFormatter = config.dateFormatter, content = content)
}
