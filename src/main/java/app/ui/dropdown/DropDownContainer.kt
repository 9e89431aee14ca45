package app.ui.dropdown

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.appDimens
import ui.styles2.spacing
import app.texts.autoSizeText
import app.transition.noRippleClickable

/**
 * A functional composable that renders a dropdown button.
 *
 * - Composable modifier can be passed to set size attributes from the caller.
 * - [verticalPadding] of the inner content.
 * - [shape] of the container, rounded or not.
 * - [backgroundColor] of the dropdown button.
 * - [title] a non-interactive header.
 * - [titleStyle] of the title, if [title] is set.
 * - [selectedTextStyle] of the selected item.
 * - [selectedItemName] name of the item that is selected
 * - [onClick] called on click of this dropdown container
 */

@Composable
fun DropDownContainer(
    modifier: Modifier = Modifier,
    verticalPadding: Dp = MaterialTheme.appDimens.paddingSmall,
    shape: Shape = RoundedCornerShape(MaterialTheme.appDimens.cornerRadius),
    backgroundColor: Color = MaterialTheme.appColors.background,
    title: String? = null,
    titleStyle: TextStyle? = null,
    selectedTextStyle: TextStyle = MaterialTheme.appTypography.body,
    selectedItemName: String,
    onClick: () -> Unit,
) {
    // Keyed on onClick, so the wrapper is rebuilt only when the caller passes a different lambda;
    // the clickable modifier then calls through this value.
    val onClickCallback: () -> Unit = remember(onClick) {
        { onClick() }
    }

    // IntrinsicSize.Max sizes the row to its widest content, so without a width from the caller
    // the button wraps its text instead of filling the parent.
    Row(
        modifier = modifier
            .background(backgroundColor, shape)
            .width(IntrinsicSize.Max)
            .padding(
                horizontal = MaterialTheme.appDimens.horizontalPadding,
                vertical = verticalPadding,
            )
            .noRippleClickable { onClickCallback() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both this Row and the selected-name text take weight 1 with fill = false, so neither is
        // stretched: each gets at most half the space left after the icon and spacer, and a short
        // one leaves its unused share to the other side.
        Row(
            modifier = Modifier.weight(
                weight = 1f,
                fill = false,
            ),
        ) {
            // With no title this Row stays empty and its weighted slot measures at zero width,
            // leaving the selected name the space.
            title?.let {
                // A colour set in titleStyle wins; otherwise the secondary text colour is used,
                // even when a style without a colour is given.
                autoSizeText(
                    text = it,
                    color = titleStyle?.color ?: MaterialTheme.appColors.secondaryText,
                    style = titleStyle ?: MaterialTheme.appTypography.caption,
                )
                // The 4.dp gap is added only when a title exists, so the selected name does not
                // start with stray space.
                Spacer(modifier = Modifier.width(4.dp))
            }
        }

        autoSizeText(
            text = selectedItemName,
            modifier = Modifier.weight(
                weight = 1f,
                fill = false,
            ),
            color = MaterialTheme.appColors.primaryText,
            style = selectedTextStyle,
        )

        Spacer(modifier = Modifier.width(MaterialTheme.spacing.small))

        // No content description, so screen readers skip the arrow; the selected name is the
        // readable content.
        Image(
            painter = painterResource(R.drawable.arrow_down),
            contentDescription = null,
            colorFilter = ColorFilter.tint(MaterialTheme.appColors.primaryText),
        )
    }
}
