package app.ui.facility

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.ui.tooling.preview.Preview
import app.ui.image2.NetworkImage
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography

@Composable
fun facilityNameLayout(
    data: FacilityNameViewData,
    modifier: Modifier = Modifier,
    width: Dp = 16.dp,
    height: Dp = 4.dp,
    textStyle: TextStyle = MaterialTheme.appTypography.body,
    color: Color = MaterialTheme.appColors.primary,
    maxLines: Int = 1,
    showBorder: Boolean = true
) {
    // A blank name draws nothing, even when an image is set; facilityNameLayoutByName repeats the
    // same check.
    if (data.name.isBlank()) return
    // The height parameter becomes the gap between image and text, while width sizes the image, so
    // a default call gets a 16 dp image square and a 4 dp gap.
    facilityNameLayoutByName(
        name = data.name,
        modifier = modifier,
        // The image, if any, is shown in front of the name
        content = if (data.image.isNotBlank()) {
            {
                // The border is 1 dp when showBorder is true and 0 dp otherwise, with the same
                // outline color and small shape either way.
                Box(
                    Modifier.border(
                        (if (showBorder) 1 else 0).dp,
                        MaterialTheme.appColors.outline,
                        MaterialTheme.appShapes.small
                    )
                ) {
                    // Modifier.size with one value makes the image square, width by width; the
                    // shape is passed by position after a named argument.
                    NetworkImage(
                        modifier = Modifier.size(width),
                        url = data.image,
                        MaterialTheme.appShapes.small
                    )
                }
            }
        } else {
            // With null content the Row shows only the text, without a spacer.
            null
        },
        width = height,
        textStyle = textStyle,
        color = color,
        maxLines = maxLines
    )
}

@Composable
fun facilityNameLayoutByName(
    name: String, modifier: Modifier = Modifier, content: (@Composable () -> Unit)? = null,
    width: Dp = 4.dp,
    textStyle: TextStyle = MaterialTheme.appTypography.body,
    color: Color = MaterialTheme.appColors.primary,
    maxLines: Int = 1
) {
    // Names made only of whitespace count as blank, so nothing is emitted.
    if (name.isBlank()) return
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The spacer appears only after content, so text without content starts at the Row's
        // leading edge.
        content?.let {
            content.invoke()
            Spacer(Modifier.width(width))
        }
        autoSizeText(
            text = name,
            color = color,
            style = textStyle,
            maxLines = maxLines
        )
    }
}


@Preview
@Composable
private fun facilityNamePreview() {
    // Uses the defaults for size, style, color, line count and border.
    facilityNameLayout(
        data = FacilityNameViewData(
            "Willow Creek Course",
            ""
        )
    )
}
