/*
 * Shows a payment confirmation inside a bottom sheet: a tinted success icon, a centered message
 * built from an amount and a recipient, and a done button. Visibility lives in one remembered
 * boolean state that starts true, so the sheet appears on first composition. The button only sets
 * it to false, and the same state object is handed to BottomSheetScreen, which reads it. The
 * onDismiss callback is passed straight through and never called here, so what follows hiding
 * depends on BottomSheetScreen.
 */
package brasavio.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.fullscreen.BottomSheetScreen
import common.ui.buttons.TextButton
import localization.ResourceIds
import ui.styles2.primaryColor
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appDimens
import ui.styles2.spacing

/**
 * Both strings are shown exactly as passed, filling the message resource's format arguments in the
 * order amount then recipient, so any currency formatting must happen before the call. The flag is
 * kept with remember rather than rememberSaveable, so it goes back to true if this composable
 * leaves and re-enters composition.
 */
@Composable
fun PaymentSuccessScreen(
    amount: String,
    recipient: String,
    onDismiss: () -> Unit
) {
    // 1. Local state to control BottomSheet visibility
    // Initialized as true to show the sheet on screen enter
    val isSheetVisible = remember { mutableStateOf(true) }

    // 2. Wrap content in the BottomSheetScreenWithTitle component
    BottomSheetScreen(
        visible = isSheetVisible,
        title = stringResource(id = ResourceIds.DimenIds.paymentSuccessTitle),
        onDismiss = onDismiss,
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.small),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The large spacers above and below the icon are equal, which keeps the icon
                // centered in the gap between the sheet title and the message.
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

                // Success icon
                Image(
                    modifier = Modifier.size(MaterialTheme.appDimens.imageSize),
                    painter = painterResource(id = ResourceIds.BankIconSet.paymentSuccessIcon),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(primaryColor)
                )

                // Screen readers get the meaning from the message below rather than the icon,
                // because the icon's content description is null.
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))

                // Formatted string with two arguments
                Text(
                    modifier = Modifier
                        .padding(horizontal = MaterialTheme.spacing.medium),
                    textAlign = TextAlign.Center,
                    text = stringResource(
                        ResourceIds.DimenIds.paymentSuccessMessage,
                        amount, recipient
                    ),
                    color = MaterialTheme.appColors.textPrimary,
                    style = MaterialTheme.appTypography.body
                )

                // Spacer
                Spacer(modifier = Modifier.height(48.dp))

                // Button that hides the sheet
                TextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = ResourceIds.DimenIds.paymentSuccessDone),
                    colors = MaterialTheme.buttonColors.primary,
                    onClick = {
                        isSheetVisible.value = false
                    }
                )

                // This small bottom gap keeps the button off the sheet's lower edge, while the gap
                // above the button is a fixed 48 dp rather than a theme token.
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraSmall))
            }
        }
    )
}

// --- Preview ---

@Preview
@Composable
private fun PaymentSuccessScreenPreview() {
    // Uses fixed sample arguments and an empty dismiss callback, so tapping the button in the
    // preview only hides the sheet.
    PaymentSuccessScreen(amount = "$20", recipient = "John Doe", onDismiss = {})
}
