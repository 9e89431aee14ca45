package common.ui.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.ButtonColors
import ui.styles2.ButtonDimens
import ui.styles2.buttonDimens

/**
 * Button in the theme's tertiary colours (a light tint of the secondary colour behind text in it),
 * full width unless a [modifier] is given; [color] replaces the text colour. [colors] and [size]
 * let a caller pick other button colours and a smaller size.
 */
@Composable
fun SecondaryButton(
    modifier: Modifier = Modifier.fillMaxWidth(),
    onClick: () -> Unit,
    text: String,
    color: Color = Color.Unspecified,
    textStyle: TextStyle = MaterialTheme.appTypography.button,
    textAlign: TextAlign = TextAlign.Center,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    colors: ButtonColors.Colors = MaterialTheme.buttonColors.tertiary,
    size: ButtonDimens.Dimens = MaterialTheme.buttonDimens.large,
) = AppButton(
    modifier = modifier,
    onClick = onClick,
    text = text,
    colors = colors,
    dimens = size,
    enabled = enabled,
    isLoading = isLoading,
    textStyle = textStyle.copy(textAlign = textAlign),
    contentColor = if (enabled) color else Color.Unspecified,
)
