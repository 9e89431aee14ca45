/*
 * Defines three preset button size sets read through MaterialTheme.buttonDimens; in each,
 * cornerRadius is half the height (32/16, 44/22, 54/27), giving fully rounded ends. AppTheme does
 * not provide LocalButtonDimens, so the default applies unless another provider sets one.
 */
package ui.styles2

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Button sizes: small, medium and large, each with its height, padding, corners and icon size. */
data class ButtonDimens(
    val small: Dimens = Dimens(height = 32.dp, horizontalPadding = 12.dp, cornerRadius = 16.dp, iconSize = 16.dp),
    val medium: Dimens = Dimens(height = 44.dp, horizontalPadding = 16.dp, cornerRadius = 22.dp, iconSize = 20.dp),
    val large: Dimens = Dimens(height = 54.dp, horizontalPadding = 24.dp, cornerRadius = 27.dp, iconSize = 24.dp),
) {
    /**
     * All four values are required; changing a height without its cornerRadius loses the
     * half-height rounding.
     */
    data class Dimens(
        val height: Dp,
        val horizontalPadding: Dp,
        val cornerRadius: Dp,
        val iconSize: Dp,
    )
}

/**
 * The fallback ButtonDimens() is used wherever no provider above sets a value.
 */
val LocalButtonDimens = staticCompositionLocalOf { ButtonDimens() }

/**
 * Composable and read-only, so it can be read only during composition.
 */
inline val MaterialTheme.buttonDimens: ButtonDimens
    @Composable
    @ReadOnlyComposable get() = LocalButtonDimens.current
