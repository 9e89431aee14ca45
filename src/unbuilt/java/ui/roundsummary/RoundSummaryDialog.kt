/*
 * Shows an end-of-round summary as a centered, scrollable card over a dialog backdrop. The card
 * holds the round's icon, title, score and game breakdown, then one main button and a tappable
 * hole-19 line. ContentLayout draws the shared card. ContentLayoutWithState adds a yards reward
 * widget and a post-to-feed switch whose state also picks the button label, and RoundSummaryDialog
 * turns its callbacks into one dismiss call that says whether to post.
 * RoundSummaryDialogWithDismiss uses the bare card, and in both public dialogs the hole-19 line
 * copies the score's clipboard text, opens the GHIN site through the nearest activity and then
 * dismisses.
 */
package ui.roundsummary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import app.holes.ui.RoundSummaryViewData
import app.scoring.summary.RoundSummaryGameLayout
import app.scoring.summary.RoundSummaryScoreLayout
import app.shared.R
import app.texts.TertiaryText
import app.transition.appClickable
import app.transition.copyToClipboard
import app.transition.findFirstActivity
import app.transition.openWebLink
import app.ui.buttons.TertiaryButton
import app.ui.dialogs.DialogBackground
import ui.styles2.appButtonColors
import ui.styles2.appButtonSizes
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appSpacing
import ui.styles2.appTypography
import yards.reward.YardsRewardWidget

/**
 * Opened by both public dialogs when the hole-19 line is tapped, right after the score's clipboard
 * text is copied.
 */
const val ghinWebsiteUrl = "https://www.ghin.com/"

/**
 * Builds the card in a fixed order: icon, title, score, game, the optional slot, the full-width
 * button, then the hole-19 text. When content is null, an extra-large spacer takes the slot's
 * place so the button is still set apart from the game layout. The card is 90% of the width.
 * Background comes before verticalScroll, so the rounded shape stays put while the padding,
 * applied inside the scroll, moves with the content.
 */
@Composable
private fun ContentLayout(
    data: RoundSummaryViewData,
    buttonText: String,
    onButtonClick: () -> Unit,
    onYardsClick: () -> Unit,
    content: @Composable (ColumnScope.() -> Unit)? = null
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        DialogBackground(visible = true)

        Column(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .background(
                    color = MaterialTheme.appColors.background,
                    shape = RoundedCornerShape(MaterialTheme.appShapes.dialogCornerRadius)
                )
                .verticalScroll(rememberScrollState())
                .padding(MaterialTheme.appSpacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.small))

            // A null contentDescription marks the icon as decorative, and the title below carries
            // the meaning.
            Image(
                painter = painterResource(id = data.type.iconRes),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.primary)
            )

            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.large))

            Text(
                text = stringResource(id = data.type.titleRes),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = MaterialTheme.appSpacing.medium),
                color = MaterialTheme.appColors.textPrimary,
                style = MaterialTheme.appTypography.labelLarge1
            )

            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.medium))

            RoundSummaryScoreLayout(
                data = data.scoreData
            )

            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.medium))

            RoundSummaryGameLayout(data = data.gameData)

            if (content == null) {
                Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.extraLarge))
            } else {
                content()
            }

            TertiaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = buttonText,
                colors = MaterialTheme.appButtonColors.tertiary,
                size = MaterialTheme.appButtonSizes.regular,
                onClick = onButtonClick,
            )

            // Both public dialogs route this tap to the step that copies the score, opens the GHIN
            // site and dismisses; the yards widget has its own callback.
            Text(
                text = stringResource(id = R.string.you_can_see_more_on_hole_19),
                modifier = Modifier
                    .padding(MaterialTheme.appSpacing.medium)
                    .appClickable(onClick = { onYardsClick() }),
                style = MaterialTheme.appTypography.labelMediumBold,
                color = MaterialTheme.appColors.primary
            )
        }
    }
}

/**
 * Owns the post-to-feed switch state and feeds it into the card. Both the button label and the
 * value handed to the callbacks come from that one state. The main button calls onExpandedChange
 * and the hole-19 text calls onDismissChange, each with the current switch value.
 */
@Composable
private fun ContentLayoutWithState(
    data: RoundSummaryViewData,
    onAccountValidationRequired: () -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onDismissChange: (Boolean) -> Unit,
    onYardsClick: () -> Unit
) {
    // The switch starts on only when no account validation is needed. Because remember has no key,
    // a new data value during the same composition keeps the earlier switch state.
    val expanded = remember { mutableStateOf(!data.requiresAccountValidation) }

    // Worked case: no validation needed, so the switch starts on, the button reads Share and a tap
    // reports true. If the user turns the switch off, the button reads Close and a tap reports
    // false.
    ContentLayout(
        data = data,
        buttonText = stringResource(
            if (expanded.value) R.string.share else R.string.close
        ),
        onButtonClick = { onExpandedChange(expanded.value) },
        onYardsClick = { onDismissChange(expanded.value) },
        content = {

            YardsRewardWidget(
                yards = data.yards,
                onClick = onYardsClick
            )

            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.medium))

            PostToFeedLayout(isChecked = expanded.value) {
                // While validation is required the state is never written: each toggle only asks
                // for validation, so the switch stays off and the button keeps reading Close.
                if (data.requiresAccountValidation) {
                    onAccountValidationRequired.invoke()
                } else {
                    expanded.value = it
                }
            }


            Spacer(modifier = Modifier.height(MaterialTheme.appSpacing.large))
        }
    )
}
/**
 * A stateless row whose switch only reports the requested value; the caller decides whether
 * isChecked changes. The label's weight(1f) gives it all width left after the spacer and switch,
 * so long text wraps instead of pushing the switch out.
 */
@Composable
private fun PostToFeedLayout(isChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        TertiaryText(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.post_your_round_score_to_your_feed),
            color = MaterialTheme.appColors.textPrimary,
            style = MaterialTheme.appTypography.labelLarge1
        )

        Spacer(modifier = Modifier.width(MaterialTheme.appSpacing.small))

        // Both thumb colors match the card background, so on and off show only through the track
        // color, and the unchecked border is hidden.
        Switch(
            checked = isChecked,
            onCheckedChange = onCheckedChange,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.appColors.background,
                checkedTrackColor = MaterialTheme.appColors.primary,
                uncheckedThumbColor = MaterialTheme.appColors.background,
                uncheckedTrackColor = MaterialTheme.appColors.secondary,
                uncheckedBorderColor = Color.Transparent
            )
        )
    }
}

/**
 * Every path ends in a single onDismissRequest whose flag is the switch value AND no validation
 * needed, so the flag is false whenever data.requiresAccountValidation is true. onYardsClick goes
 * unchanged to the reward widget.
 */
@Composable
fun RoundSummaryDialog(
    data: RoundSummaryViewData,
    onAccountValidationRequired: () -> Unit,
    onYardsClick: () -> Unit,
    onDismissRequest: (shouldPostToFeed: Boolean) -> Unit
) {

    val context = LocalContext.current
    // Used only through safe calls: with no activity found, the copy and the link are skipped but
    // dismissal still happens.
    val activity = context.findFirstActivity()

    // Runs on the main button; for example, switch on and no validation needed gives
    // onDismissRequest(true).
    val onExpandedChange = { postToFeed: Boolean ->
        onDismissRequest(postToFeed && !data.requiresAccountValidation)
    }

    // Copies the score and opens the GHIN site before dismissing
    val onDismissChange = { postToFeed: Boolean ->
        activity?.copyToClipboard(data.scoreData.clipboardText)
        activity?.openWebLink(
            url = ghinWebsiteUrl
        )
        onDismissRequest(postToFeed && !data.requiresAccountValidation)
    }

    ContentLayoutWithState(
        data,
        onAccountValidationRequired,
        onExpandedChange,
        onDismissChange,
        onYardsClick,
    )


}

/**
 * A variant with no switch and no reward widget, so the null slot becomes an extra-large spacer.
 * The button always reads Close and dismisses directly. The lambda named onButtonClick is wired to
 * the hole-19 text, not to the button.
 */
@Composable
fun RoundSummaryDialogWithDismiss(
    data: RoundSummaryViewData,
    onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    val activity = context.findFirstActivity()

    val onButtonClick = {
        activity?.copyToClipboard(data.scoreData.clipboardText)
        activity?.openWebLink(
            url = ghinWebsiteUrl
        )
        onDismissRequest()
    }

    ContentLayout(
        data = data,
        buttonText = stringResource(id = R.string.close),
        onButtonClick = onDismissRequest,
        onYardsClick = onButtonClick
    )
}

/**
 * Renders the stateful layout for each value from RoundSummaryPreviewProvider with no-op
 * callbacks. The switch can flip locally only for data that needs no validation.
 */
@Preview
@Composable
private fun RoundSummaryPreview(@PreviewParameter(provider = RoundSummaryPreviewProvider::class) data: RoundSummaryViewData) {
    ContentLayoutWithState(
        data,
        onAccountValidationRequired = {},
        onExpandedChange = {},
        onDismissChange = {},
        onYardsClick = {}
    )
}
