/*
 * Wraps PropertyLayout to show a titled on/off switch. Both a tap on the row and a tap on the
 * switch report the new value through onValueChange. No state is held here, so the caller must
 * pass back the updated checked value, or the switch will not move.
 */
package feed.newpost.views

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun TogglePropertyLayout(
    title: String,
    padding: PaddingValues = PaddingValues(horizontal = MaterialTheme.spacing.horizontalPadding),
    textStyle: TextStyle? = MaterialTheme.appTypography.body,
    checked: Boolean,
    onValueChange: (Boolean) -> Unit
) {
    // A row tap sends the negation of the current value. For example, checked=false sends
    // onValueChange(true), which is the same value the Switch itself would report.
    PropertyLayout(
        padding = padding,
        title = title,
        textStyle = textStyle,
        onClick = { onValueChange(!checked) },
        content = null,
        icon = {
            val modifier = Modifier
            Row(
                verticalAlignment = Alignment.Top,
                modifier = modifier
            ) {
                // In the off state the border is transparent, so the track shows only the disabled
                // color. In the on state the track is the accent color at 60% alpha, behind a
                // fully opaque accent thumb.
                Switch(
                    checked = checked,
                    onCheckedChange = onValueChange,
                    colors = SwitchDefaults.colors(
                        // Colors for the "on" state
                        checkedThumbColor = MaterialTheme.appColors.accent,
                        checkedTrackColor = MaterialTheme.appColors.accent.copy(alpha = 0.6f),

                        // Colors for the "off" state
                        uncheckedThumbColor = MaterialTheme.appColors.surface,
                        uncheckedTrackColor = MaterialTheme.appColors.disabled,
                        uncheckedBorderColor = Color.Transparent,
                    ),
                )

                // This trailing spacer keeps the switch inset from the right edge, because the
                // padding parameter applies only to the left column.
                Spacer(
                    modifier = modifier.width(MaterialTheme.spacing.horizontalPadding)
                )

            }

        }
    )


}
