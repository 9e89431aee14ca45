package app.texts

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * Text that shrinks its font in steps of a tenth until it fits in [maxLines] and the width it is
 * given, but never below [minFontSize]; below that it is cut with an ellipsis. It is not drawn
 * while it still shrinks, so no oversized frame shows.
 */
@Composable
fun autoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int = 1,
    minFontSize: TextUnit = 8.sp,
) {
    // An explicit fontSize wins over the style's size, as in Text itself.
    val startSize = if (fontSize.isSpecified) fontSize else style.fontSize
    // Keyed on text and start size, so new text restarts from the full size instead of the last
    // shrunk one.
    var size by remember(text, startSize) { mutableStateOf(startSize) }
    // Hidden again on each restart until a layout settles.
    var ready by remember(text, startSize) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (ready) drawContent() },
        color = color,
        fontSize = size,
        textAlign = textAlign,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        style = style,
        onTextLayout = { layout ->
            val smaller = if (size.isSpecified) size * 0.9f else size
            if (layout.hasVisualOverflow && size.isSpecified && smaller.value >= minFontSize.value) {
                // From 20sp the steps are 18, 16.2, 14.58 and so on, with one layout pass each.
                // With minFontSize 8 it stops at about 8.1sp, since the next step would be 7.3.
                size = smaller
            } else {
                // Reached when the text fits, the size is unspecified, or the next step is too
                // small; the text then draws, possibly cut.
                ready = true
            }
        },
    )
}
