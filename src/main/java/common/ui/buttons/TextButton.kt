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
 * Text button that defaults to the theme's secondary colors, large dimensions, no padding and the large label style.
 */
@Composable
fun TextButton(
    modifier: Modifier? = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    @DrawableRes iconRes: Int? = null,
    selected: Boolean = false,
    colors: ButtonColors.Colors = MaterialTheme.buttonColors.secondary,
    dimens: ButtonDimens.Dimens = MaterialTheme.buttonDimens.large,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    textStyle: TextStyle = MaterialTheme.appTypography.button,
    // The label's colour in place of the colours' content colour, as OutlinedButton's color
    color: Color = Color.Unspecified,
) = AppButton(modifier = modifier, onClick = onClick, text = text, colors = colors, enabled = enabled, isLoading = isLoading, iconRes = iconRes, selected = selected, dimens = dimens, paddingValues = paddingValues, textStyle = textStyle, contentColor = color)
