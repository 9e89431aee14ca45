package common.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ui.styles2.ButtonColors
import ui.styles2.ButtonDimens
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens

/**
 * Outlined button that defaults to the theme's secondary colors and large dimensions.
 */
@Composable
fun OutlinedButton(
    modifier: Modifier? = Modifier,
    onClick: () -> Unit,
    text: String,
    colors: ButtonColors.Colors = MaterialTheme.buttonColors.secondary,
    enabled: Boolean = true,
    @DrawableRes iconRes: Int? = null,
    dimens: ButtonDimens.Dimens = MaterialTheme.buttonDimens.large,
    color: Color = Color.Unspecified,
    brush: Color? = null,
    selected: Boolean = false,
    // The text's style, the padding inside the outline and a progress in place of the text, as AppButton's
    textStyle: TextStyle = MaterialTheme.appTypography.button,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    isLoading: Boolean = false,
) {
    AppButton(modifier = modifier, onClick = onClick, text = text, colors = colors, enabled = enabled, iconRes = iconRes, dimens = dimens, contentColor = color, outlined = true, outlineColor = brush, selected = selected, textStyle = textStyle, paddingValues = contentPadding, isLoading = isLoading)
}
