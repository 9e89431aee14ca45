/*
 * Draws every kit button as one Row whose colours follow its enabled, pressed and selected state.
 * A single interaction source feeds both the click handler and the pressed flag, so the button
 * recolours while a press is held. The modifier chain sets height and clip from the dimens, then
 * either a border or a filled background, an optional brush on top, the click handler, and last
 * the padding, so padding never shrinks the coloured or clickable area. The content is either a
 * spinner alone, or an optional icon and optional text separated by a spacer.
 */
package common.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import theme.ButtonFill
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.transition.noRippleClickable
import ui.styles2.ButtonColors
import ui.styles2.ButtonDimens
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.buttonDimens

/**
 * The button every kit button draws with. A disabled button takes the disabled colours and ignores
 * clicks; a pressed or selected one takes the pressed colours. While [isLoading] a spinner replaces
 * the icon and text: the button keeps its size and stays as enabled as [enabled] says.
 * [outlined] draws it on a transparent background with a border in [outlineColor] (by default
 * the colours' background) and content in the colours' background.
 */
@Composable
fun AppButton(
    modifier: Modifier? = Modifier,
    onClick: () -> Unit,
    text: String? = null,
    colors: ButtonColors.Colors = MaterialTheme.buttonColors.primary,
    enabled: Boolean = true,
    isLoading: Boolean = false,
    @DrawableRes iconRes: Int? = null,
    selected: Boolean = false,
    dimens: ButtonDimens.Dimens = MaterialTheme.buttonDimens.large,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    textStyle: TextStyle = MaterialTheme.appTypography.button,
    contentColor: Color = Color.Unspecified,
    outlined: Boolean = false,
    outlineColor: Color? = null,
    // A fill in place of [colors] (a two-colour one draws its brush) and a shape in place of the dimens' corners
    color: ButtonFill? = null,
    shape: Shape? = null,
) {
    // A fill overrides the colors parameter completely; the parameter applies only when color is
    // null.
    val colors = color?.colors ?: colors
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Disabled wins over pressed and selected, so a disabled button that is also selected still
    // gets the disabled background.
    val background = when {
        !enabled -> colors.disabledBackgroundColor
        pressed || selected -> colors.pressedBackgroundColor
        else -> colors.initialBackgroundColor
    }
    val stateContent = when {
        !enabled -> colors.disabledContentColor
        pressed || selected -> colors.pressedContentColor
        else -> colors.initialContentColor
    }
    // An explicit contentColor wins over everything, even the disabled state. For an outlined
    // button the content takes the state background colour: an enabled outlined button shows its
    // text and icon in the initial background colour, with no fill behind them.
    val content = when {
        contentColor.isSpecified -> contentColor
        outlined -> background
        else -> stateContent
    }
    val shape = shape ?: RoundedCornerShape(dimens.cornerRadius)
    // A null modifier falls back to a plain Modifier. Clipping comes before the border or
    // background so both follow the shape.
    var box = (modifier ?: Modifier)
        .height(dimens.height)
        .clip(shape)
    box = if (outlined) {
        // The border is 1dp wide. With no outlineColor it uses the same state background as the
        // content, so border and content match.
        box.border(BorderStroke(1.dp, outlineColor ?: background), shape)
    } else {
        box.background(background, shape)
    }
    // The brush is painted over the solid background and only on filled, enabled buttons; a
    // disabled one shows just its disabled colour.
    if (!outlined && enabled) color?.brush?.let { box = box.background(it, shape) }
    // The clickable sits after the background and before the padding, so the whole coloured area
    // takes taps. Passing enabled here is what makes a disabled button ignore clicks.
    Row(
        modifier = box
            .noRippleClickable(
                interactionSource = interactionSource,
                enabled = enabled,
                role = Role.Button,
                onClick = onClick,
            )
            .padding(horizontal = dimens.horizontalPadding)
            .padding(paddingValues),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner takes the icon size and the content colour, and return@Row leaves out the
        // icon and text. The height still comes from the dimens.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(dimens.iconSize),
                color = content,
                strokeWidth = 2.dp,
            )
            return@Row
        }
        iconRes?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.size(dimens.iconSize),
                tint = content,
            )
            // The 8dp gap appears only when both an icon and text are present.
            if (text != null) Spacer(Modifier.width(8.dp))
        }
        text?.let {
            // The text is limited to one line.
            Text(text = it, color = content, style = textStyle, maxLines = 1, textAlign = TextAlign.Center)
        }
    }
}
