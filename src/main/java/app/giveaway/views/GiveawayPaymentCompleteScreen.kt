/*
 * Shows a confirmation sheet after a giveaway purchase, built from one GiveawayPaymentComplete
 * value. The screen wraps a scrolling column in BottomSheetScreen and passes it a remembered
 * visibility flag. Its close buttons set that flag to false instead of calling onDismiss, which
 * goes straight to the sheet. The column stacks an icon, the entry and time-left lines and the
 * product layout, then one of two button sets chosen by hasRedemptions.
 */
package app.giveaway.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.material3.Text
import app.fullscreen.BottomSheetScreen
import app.feed.injection.SpacedContent
import app.giveaway2.GiveawayPaymentComplete
import common.ui.buttons.SecondaryButton
import common.ui.buttons.TextButton
import palette.AccentColor as Accent
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import theme.sizes
import ui.styles2.spacing

/**
 * The sample sets hasRedemptions to false, so the preview shows only the no-redemption branch with
 * its single close button.
 */
@Preview
@Composable
fun GiveawayPaymentCompletePreview(){
    GiveawayPaymentCompleteScreen(
        data = GiveawayPaymentComplete(
            entryTitle = "100 giveaway entries + 1 x Sleeve of balls",
            giveawayTitle = "Win a TaylorMade Stealth 2 Golf",
            giveawayImage = "",
            timeLeft = "3 days",
            hasRedemptions = false
        ),
        onDismiss = {},
        onButtonClick = {},
    )
}

/**
 * onButtonClick is optional and only used by the redeem button; when it is null that button is
 * still shown but does nothing on tap.
 */
@Composable
fun GiveawayPaymentCompleteScreen(
    onButtonClick : (()->Unit)? = null,
    data: GiveawayPaymentComplete,
    onDismiss: () -> Unit,
) {

    // Setting this to false closes the bottom sheet
    val visibleState = remember { mutableStateOf(true) }

    // The flag is held with remember, not rememberSaveable, so it starts again at true if the
    // composition is recreated, for example after a configuration change.
    BottomSheetScreen(
        title = stringResource(R.string.giveaway_payment_complete_title),
        visible = visibleState,
        onDismiss = onDismiss
    ) {
        // verticalScroll lets the content scroll when the redemption branch makes it taller than
        // the sheet; there is no top padding because the first Spacer gives that gap.
        Column(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(
                    start = MaterialTheme.spacing.small,
                    bottom = MaterialTheme.spacing.medium,
                    end = MaterialTheme.spacing.small
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Spacer(Modifier.height(MaterialTheme.spacing.large))
            // A null contentDescription marks the icon as decorative for accessibility services,
            // and the tint recolours the drawable with the accent colour.
            Image(
                painterResource(R.drawable.ic_payment_complete),
                contentDescription = null,
                modifier = Modifier.size(MaterialTheme.sizes.largeIcon),
                colorFilter = ColorFilter.tint(Accent)
            )

            Spacer(Modifier.height(MaterialTheme.spacing.large))
            Text(
                text = stringResource(R.string.giveaway_payment_complete_entries, data.entryTitle),
                style = MaterialTheme.appTypography.title,
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.extraSmall)
            )

            Spacer(Modifier.height(MaterialTheme.spacing.extraSmall))
            // timeLeft is inserted as ready-made text such as "3 days", so its wording must
            // already be correct in the value.
            Text(
                text = stringResource(R.string.giveaway_payment_complete_time_left, data.timeLeft),
                style = MaterialTheme.appTypography.body,
                color = MaterialTheme.appColors.textSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium)
            )

            Spacer(Modifier.height(MaterialTheme.spacing.medium))
            // Only the title and image go to the product layout, because entryTitle and timeLeft
            // are already shown above it.
            GiveawayProductLayout(data.giveawayTitle, data.giveawayImage)
            // When true, a redeem message, a primary redeem button and a secondary close button
            // are shown; otherwise only a primary close button.
            if(data.hasRedemptions){
                SpacedContent(48, Modifier)

                Text(
                    text = stringResource(R.string.giveaway_payment_complete_redeem_message),
                    style = MaterialTheme.appTypography.label,
                    color = MaterialTheme.appColors.textPrimary,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small)
                )
                Spacer(Modifier.height(MaterialTheme.spacing.small))
                // Redeem calls onButtonClick but leaves visibleState alone, so the sheet stays
                // open unless the callback closes it some other way.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        onButtonClick?.invoke()
                    },
                    text = stringResource(R.string.giveaway_payment_complete_redeem),
                    colors = MaterialTheme.buttonColors.primary
                )
                Spacer(Modifier.height(MaterialTheme.spacing.medium))
                SecondaryButton(
                    onClick = {
                        visibleState.value = false
                    },
                    text = stringResource(R.string.close)
                )
            }else{
                Spacer(Modifier.height(MaterialTheme.spacing.large))
                // This is the same close action as the secondary button, given primary styling
                // because it is the only action here.
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        visibleState.value = false
                    },
                    text = stringResource(R.string.close),
                    colors = MaterialTheme.buttonColors.primary
                )
            }
        }
    }

}
