/*
 * Renders the promo-code section for when no code is applied: a header row with a prompt and an
 * optional browse link, then a full-width tappable row with an add label and a tinted forward
 * arrow. It holds no state; taps go up through the two callbacks, and showBrowse alone decides
 * whether the browse link is composed.
 */
package app.promocode.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.evsara.admin.R
import app.texts.AppText as Text
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.appDimens
import ui.styles2.spacing
import app.transition.noRippleClickable

/**
 * A preview composable function for checking and previewing the [NotAppliedPromoCodeLayout].
 * Use this function in Android Studio's preview pane to visualize and test changes.
 *
 * This function is annotated with [Preview] to enable the preview pane in Android Studio.
 */
@Preview(showBackground = true)
@Composable
private fun CheckoutPromoInputLayoutPreview() {
    // Passes showBrowse as true so the preview shows the optional browse link as well as the
    // prompt.
    NotAppliedPromoCodeLayout(
        showBrowse = true,
        onBrowseClick = {},
        onAddClick = {}
    )
}



@Composable
internal fun NotAppliedPromoCodeLayout(
    showBrowse: Boolean,
    onBrowseClick: () -> Unit,
    onAddClick: () -> Unit
) {
    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weights 3f here and 2f on the browse link split the row width 3:2, so 60% and 40%;
            // when the link is hidden, this is the only weighted child and takes the full width.
            Text(
                modifier = Modifier.weight(3f),
                text = stringResource(R.string.addCodeText),
                color = MaterialTheme.appColors.primaryText,
                style = MaterialTheme.appTypography.body,
            )

            // When false, the link is not composed at all, so nothing in this layout can call
            // onBrowseClick.
            if (showBrowse) {
                Text(
                    modifier = Modifier
                        .weight(2f)
                        .noRippleClickable { onBrowseClick() },
                    text = stringResource(R.string.informationTitleText),
                    color = MaterialTheme.appColors.primaryColor,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.appTypography.bodyMedium,
                )
            }
        }
        Spacer(
            modifier = Modifier.height(MaterialTheme.appDimens.sectionSpacing)
        )
        // The click modifier sits on the whole row, so taps on the label, the gap or the arrow all
        // call onAddClick.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .noRippleClickable { onAddClick() }
        ) {
            Text(
                text = stringResource(R.string.addText),
                color = MaterialTheme.appColors.primaryText,
                style = MaterialTheme.appTypography.button,
            )
            // The weighted spacer takes the leftover width and pushes the arrow to the right edge;
            // the fixed small spacer after it keeps a minimum gap when the label is long.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(
                modifier = Modifier.width(MaterialTheme.spacing.small)
            )
            // A null contentDescription marks the arrow as decorative for accessibility, leaving
            // the add label to carry the meaning.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_forward_add_promo_code),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = MaterialTheme.appColors.iconTint)
            )
        }
    }
}
