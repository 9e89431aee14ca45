package labels

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.texts.AppText
import ui.styles2.appColors
import ui.styles2.appTypography

/** A subtitle under a title (a giveaway card's host name), in the secondary text colour. */
@Composable
fun SubtitleLabel(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.appTypography.caption,
) {
    // The colour is always textSecondary; callers can change only the style, which defaults to the
    // theme's caption.
    AppText(text = text, modifier = modifier, color = MaterialTheme.appColors.textSecondary, style = style)
}
