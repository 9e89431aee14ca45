/*
 * Draws one tappable feed row: a caller-supplied check control, then a title with an optional
 * subtitle, then a trailing arrow when the row is selected. FeedCheckboxItemLayout and
 * FeedRadioItemLayout only fill the check slot, each with a CheckboxLayout driven by checked. The
 * two flags are separate: checked reaches only the control, and selected only shows the arrow.
 */
package feed2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.texts.autoSizeText
import app.ui.checkbox.CheckboxLayout
import com.evsara.admin.R
import app.transition.noRippleClickable
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun FeedCheckItemLayout(
    title: String,
    subtitle: String?,
    selected: Boolean,
    onSelect: () -> Unit,
    check: @Composable () -> Unit,
) {
    // The whole row is the single tap target, so taps on the control, text or arrow all call
    // onSelect. The check slot has no handler of its own, so any change to checked must come from
    // the caller's onSelect.
    Row(
        modifier = Modifier.fillMaxWidth().noRippleClickable { onSelect() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        check()


        Spacer(Modifier.width(12.dp))

        // weight(1f) gives the text column all width left after the check slot, the spacer and any
        // arrow, so long text stays inside that space instead of pushing the arrow out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            autoSizeText(
                text = title,
                color = MaterialTheme.appColors.primary,
                style = MaterialTheme.appTypography.title,
            )

            // The 4dp gap sits inside the null check, so a null subtitle adds no space below the
            // title. An empty string still adds the gap.
            if (subtitle != null) {
                Spacer(Modifier.height(4.dp))

                autoSizeText(
                    text = subtitle,
                    color = MaterialTheme.appColors.secondary,
                    style = MaterialTheme.appTypography.subtitle,
                )
            }
        }

        if (selected) {
            Spacer(Modifier.width(MaterialTheme.spacing.medium))
            Image(
                painter = painterResource(R.drawable.right_arrow_small),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.secondary),
            )
        }
    }
}

@Composable
fun FeedCheckboxItemLayout(
    title: String,
    subtitle: String?,
    selected: Boolean,
    checked: Boolean,
    onSelect: () -> Unit,
) {
    // Passes a 6dp rounded shape to the control.
    FeedCheckItemLayout(
        title = title,
        subtitle = subtitle,
        selected = selected,
        onSelect = onSelect,
        check = {
            CheckboxLayout(
                checked = checked, shape = RoundedCornerShape(6.dp),
            )
        },
    )
}

@Composable
fun FeedRadioItemLayout(
    title: String,
    subtitle: String?,
    selected: Boolean,
    checked: Boolean,
    onSelect: () -> Unit,
) {
    // Passes no shape, so CheckboxLayout uses its own default.
    FeedCheckItemLayout(
        title = title,
        subtitle = subtitle,
        selected = selected,
        onSelect = onSelect,
        check = { CheckboxLayout(checked = checked) },
    )
}
