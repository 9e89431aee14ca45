/*
 * Draws one settings-style row that is 74dp tall and fills the width, and a tap anywhere on it
 * calls onClick with no ripple. On the left, a weighted column holds the title and any optional
 * content below it. On the right, after a fixed gap, the caller-supplied icon slot is drawn inside
 * the row's scope, so it can use Row modifiers.
 */
package feed.newpost.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import app.texts.AppText as Text
import ui.styles2.spacing
import app.transition.noRippleClickable

@Composable
fun PropertyLayout(
    padding: PaddingValues = PaddingValues(horizontal = MaterialTheme.spacing.horizontalPadding),
    title: String,
    textStyle: TextStyle? = MaterialTheme.appTypography.body,
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null,
    icon: @Composable RowScope.() -> Unit // A generic slot for the right-side content
) {
    // This bare Modifier starts each child's chain separately, so the children do not inherit the
    // row's size, height or click handler.
    val modifier = Modifier

    // This is the top-level Row that manages the arrangement of its child layouts.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(74.dp)
            .noRippleClickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // --- FIRST SUB-LAYOUT: The Left Section with Column ---
        Column(
            modifier = modifier
                .weight(1f)
                .padding(padding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null textStyle falls back to body typography, so passing null looks the same as
            // leaving the default.
            Text(
                text = title,
                style = textStyle ?: MaterialTheme.appTypography.body,
                color = MaterialTheme.appColors.textPrimary
            )
            // Extra content sits under the title inside the fixed 74dp row height, so the row does
            // not grow to fit it.
            content?.invoke()
        }
        // Because the column has weight(1f), it takes the width left after this spacer and the
        // icon are measured. The icon therefore keeps its natural width, and the title side
        // shrinks instead.
        Spacer(
            modifier = modifier
                .width(MaterialTheme.spacing.itemSpacing)
        )

        // --- SECOND SUB-LAYOUT: The Right Section ---
        // The icon slot is rendered directly in the row scope.
        icon()
    }
}
