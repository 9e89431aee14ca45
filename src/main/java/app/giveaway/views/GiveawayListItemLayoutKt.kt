/*
 * Renders one giveaway as a tappable card: a square remote image with an optional time-left
 * overlay, a two-line title, the facility name, and a full-width button whose label and fill
 * depend on the giveaway's state. The card and the button both call the same onClick, so tapping
 * either one has the same effect.
 */
package app.giveaway.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import common.ui.buttons.AppButton
import app.giveaway5.Giveaway
import app.giveaway5.Giveaway.State
import app.ui.image2.NetworkImage as RemoteImage
import labels.SubtitleLabel
import androidx.compose.foundation.clickable as clickableItem
import app.ui.colors.HighlightColor
import com.evsara.admin.R
import app.texts.AppText
import theme.ButtonFill
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import theme.buttonStyles
import ui.styles2.appDimens
import ui.styles2.spacing

@Composable
internal fun GiveawayListItemLayout(
    data: Giveaway,
    onClick: () -> Unit,
) {
    val imageUrl = data.imageUrl

    // Because clickable comes after padding in the modifier chain, only the inner area responds to
    // taps and the padded border around the content does not.
    Column(
        modifier = Modifier
            .background(
                MaterialTheme.appColors.surface,
                shape = RoundedCornerShape(MaterialTheme.appDimens.cardCornerRadius),
            )
            .padding(MaterialTheme.spacing.medium)
            .clickableItem(onClick = { onClick() }),
    ) {
        // The Box draws the time-left overlay on top of the image rather than below it.
        Box {
            RemoteImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f),
                url = imageUrl,
                shape = RoundedCornerShape(16.dp),
            )

            // The overlay is drawn only when timeLeft is non-null; otherwise the image stands
            // alone.
            data.timeLeft?.let {
                GiveawayTimeLeftLayout(
                    data = it,
                )
            }
        }

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        // Setting both maxLines and minLines to 2 gives every card a title block of the same
        // height, so cards in a grid row line up whatever the title length.
        AppText(
            text = data.title,
            color = MaterialTheme.appColors.primaryText,
            maxLines = 2,
            minLines = 2,
            style = MaterialTheme.appTypography.body,
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

        SubtitleLabel(
            text = data.facilityName,
            style = MaterialTheme.appTypography.body.copy(fontSize = 11.sp),
        )

        Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

        val stateModifier = Modifier
            .fillMaxWidth()
        val state = data.state
        // The string resource id is recomputed only when state changes; the when covers all four
        // states, so adding a state requires updating both this mapping and stateColor.
        val stateLabel = remember(state) {
            when (state) {
                State.DEFAULT -> R.string.giveaway_state_default
                State.ENTERED -> R.string.giveaway_state_entered
                State.WON -> R.string.giveaway_state_won
                State.LOST -> R.string.giveaway_state_lost
            }
        }
        // ENTERED and LOST share the primary style, so only the label tells them apart, while WON
        // gets a two-colour fill running from HighlightColor to the theme accent.
        val stateColor = when (state) {
            State.DEFAULT -> MaterialTheme.buttonStyles.secondary
            State.ENTERED -> MaterialTheme.buttonStyles.primary
            State.WON -> ButtonFill.of(
                leftColor = HighlightColor,
                rightColor = MaterialTheme.appColors.accent,
            )
            State.LOST -> MaterialTheme.buttonStyles.primary
        }

        AppButton(
            modifier = stateModifier,
            onClick = onClick,
            text = stringResource(
                stateLabel,
            ),
            color = stateColor,
            shape = MaterialTheme.appShapes.button,
        )
    }
}
