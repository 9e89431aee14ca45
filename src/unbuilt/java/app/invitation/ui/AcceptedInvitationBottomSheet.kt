/*
 * Renders a bottom sheet whose content comes from one AcceptedInvitationData: a title, an image
 * picked by a flag, an optional subtitle, an animated Yards reward widget and a full-width button.
 * The function keeps no behaviour of its own. Button clicks, reward-widget clicks and dismissal
 * all go back to the caller through the three callbacks. Visibility state is created here and
 * passed to BottomSheetScreenWithTitle, which draws the sheet around the column. A preview at the
 * end shows it with sample data.
 */
package app.invitation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import app.booking.ButtonType
import app.fullscreen.BottomSheetScreenWithTitle
import app.invitation.data.AcceptedInvitationData
import app.resources.ResourceIds
import common.ui.buttons.TextButton
import ui.styles2.appColors
import ui.styles2.buttonColors
import app.ui.styles2.font
import app.ui.styles2.padding
import app.ui.styles2.sizing
import ui.styles2.spacing
import yards.reward.YardsRewardWidgetAnimated
import yards.reward.YardsRewardWidgetViewData

/**
 * onButtonClick receives the same ButtonType that chose the label, so one handler can tell which
 * kind of button was shown.
 */
@Composable
fun AcceptedInvitationBottomSheet(
    data: AcceptedInvitationData,
    onButtonClick: (ButtonType) -> Unit,
    onYardsClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The state starts true and is remembered across recompositions. It is passed as a
    // MutableState, so nothing in this function writes it; any change comes from the sheet
    // composable.
    val shouldShowBottomSheet = remember { mutableStateOf(true) }

    BottomSheetScreenWithTitle(
        title = data.title,
        show = shouldShowBottomSheet,
        onDismiss = onDismiss,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))

            // contentDescription is null, so accessibility services treat the image as decorative.
            Image(
                painter = painterResource(
                    id = if (data.useAlternateImage) {
                        // When useAlternateImage is true, the alternate image from the same icon
                        // set replaces the default. No other field affects the choice.
                        ResourceIds.BankIconSet.alternateImage
                    } else {
                        ResourceIds.BankIconSet.defaultImage
                    }
                ),
                modifier = Modifier.width(MaterialTheme.sizing.imageWidth),
                contentDescription = null,
            )

            // With a null subtitle, both the large spacer and the text are skipped. Only the small
            // spacer then separates the image from the reward widget.
            data.subtitle?.let {
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

                Text(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                    text = it,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.font.body,
                    color = MaterialTheme.appColors.textPrimary,
                )
            }

            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))

            YardsRewardWidgetAnimated(
                data = data.yardsReward,
                onWidgetClick = onYardsClick,
            )

            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

            TextButton(
                text = stringResource(
                    // Button label chosen by the button type
                    id = remember(data.buttonType) {
                        // Labels come from ResourceIds.DimenIds. The else branch catches any type
                        // not listed and falls back to the default label.
                        when (data.buttonType) {
                            ButtonType.Primary -> ResourceIds.DimenIds.primaryButtonLabel
                            ButtonType.Secondary -> ResourceIds.DimenIds.secondaryButtonLabel
                            ButtonType.Tertiary -> ResourceIds.DimenIds.tertiaryButtonLabel
                            ButtonType.Ghost -> ResourceIds.DimenIds.ghostButtonLabel
                            else -> ResourceIds.DimenIds.defaultButtonLabel
                        }
                    }
                ),
                modifier = Modifier.fillMaxWidth(),
                colors = MaterialTheme.buttonColors.primary,
                contentPadding = MaterialTheme.padding.button,
                onClick = { onButtonClick(data.buttonType) },
            )
        }
    }
}

/**
 * Uses sample data with the primary button type and the default image. The callbacks do nothing,
 * so clicks and dismissal have no effect in the preview.
 */
@Preview
@Composable
private fun AcceptedInvitationPreview() {
    AcceptedInvitationBottomSheet(
        data = AcceptedInvitationData(
            title = "Thanks For Signing Up",
            subtitle = "You’ve been added to John’s Doe reservation",
            buttonType = ButtonType.Primary,
            useAlternateImage = false,
            yardsReward = YardsRewardWidgetViewData(
                header = "3,000",
                subtitle = "And John Doe earned 1,500 Yards too for inviting you"
            )
        ),
        onButtonClick = { },
        onYardsClick = { },
        onDismiss = { },
    )
}
