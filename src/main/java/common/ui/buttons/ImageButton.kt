package common.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.styles2.ButtonColors
import ui.styles2.ButtonDimens
import ui.styles2.buttonColors
import ui.styles2.buttonDimens

/**
 * Image button that defaults to the theme's secondary colors and large dimensions.
 */
@Composable
fun ImageButton(
    modifier: Modifier? = Modifier,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    colors: ButtonColors.Colors = MaterialTheme.buttonColors.secondary,
    enabled: Boolean = true,
    selected: Boolean = false,
    dimens: ButtonDimens.Dimens = MaterialTheme.buttonDimens.large
) = AppButton(modifier = modifier, onClick = onClick, iconRes = iconRes, colors = colors, enabled = enabled, selected = selected, dimens = dimens)
