// Stands in for Stream Chat's Compose theme (io.getstream.chat.android.compose.ui.theme), which is not
// served here: the colours, sizes and date formatter the chat components read, provided to the
// content by ChatTheme and read back through the ChatTheme object.
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.getstream.chat.android.ui.common.helper.DateFormatter

data class StreamColors(
    val appBackground: Color,
    val barsBackground: Color,
    val primaryAccent: Color,
    val textHighEmphasis: Color,
    val textLowEmphasis: Color,
    val ownMessagesBackground: Color,
    val otherMessagesBackground: Color,
) {
    companion object {
        fun defaultColors() = StreamColors(
            appBackground = Color(0xFFF7F7F8), barsBackground = Color.White, primaryAccent = Color(0xFF005FFF),
            textHighEmphasis = Color.Black, textLowEmphasis = Color(0xFF7A7A7A),
            ownMessagesBackground = Color(0xFFE9EAED), otherMessagesBackground = Color.White,
        )
    }
}

data class StreamDimens(
    val channelItemVerticalPadding: Dp,
    val channelItemHorizontalPadding: Dp,
    val channelAvatarSize: Dp,
) {
    companion object {
        fun defaultDimens() = StreamDimens(channelItemVerticalPadding = 12.dp, channelItemHorizontalPadding = 8.dp, channelAvatarSize = 40.dp)
    }
}

/**
 * Outside a ChatTheme, these fall back to default colours and dimens and to a fresh date
 * formatter. Stream Chat throws instead, asking for the components to be wrapped in ChatTheme.
 */
private val LocalColors = staticCompositionLocalOf { StreamColors.defaultColors() }
private val LocalDimens = staticCompositionLocalOf { StreamDimens.defaultDimens() }
private val LocalDateFormatter = staticCompositionLocalOf<DateFormatter?> { null }

@Composable
fun ChatTheme(
    colors: StreamColors = StreamColors.defaultColors(),
    dimens: StreamDimens = StreamDimens.defaultDimens(),
    dateFormatter: DateFormatter = DateFormatter.from(LocalContext.current),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalColors provides colors, LocalDimens provides dimens, LocalDateFormatter provides dateFormatter) {
        content()
    }
}

object ChatTheme {
    val colors: StreamColors @Composable get() = LocalColors.current
    val dimens: StreamDimens @Composable get() = LocalDimens.current
    val dateFormatter: DateFormatter @Composable get() = LocalDateFormatter.current ?: DateFormatter.from(LocalContext.current)
}
