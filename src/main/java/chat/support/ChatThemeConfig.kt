/*
 * Builds the chat library's theme inputs from a Context: a date formatter for that Context, and
 * Stream's default colours with six entries replaced by the app's. This makes the chat's bars,
 * backgrounds, accent, text and other users' messages match the app.
 */
package chat.support

import android.content.Context
import io.getstream.chat.android.compose.ui.theme.StreamColors
import io.getstream.chat.android.ui.common.helper.DateFormatter
import ui.styles2.AppColors

/** The chat components' look in the app's colours, and dates in the device's locale. */
class ChatThemeConfig(context: Context) {
    val dateFormatter: DateFormatter = DateFormatter.from(context)
    val colors: StreamColors = AppColors().let { app ->
        StreamColors.defaultColors().copy(
            appBackground = app.background,
            barsBackground = app.background,
            primaryAccent = app.primaryColor,
            textHighEmphasis = app.textPrimary,
            textLowEmphasis = app.textSecondary,
            otherMessagesBackground = app.surface,
        )
    }
}
