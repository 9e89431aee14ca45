/*
 * Builds the dialog for requesting a new code. ResendCodeViewData drives both the body and the
 * buttons. When remainingTime is non-null, the body shows a wait message that highlights that
 * time, and the resend button is disabled. When it is null, the body shows an availability message
 * that highlights the resend label, and the button is enabled. The email line is shown in both
 * cases, and both callbacks are passed straight to the dialog buttons.
 */
package onboarding.signon.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import app.scoring2.ResendCodeViewData
import app.texts.AnnotatedText
import app.texts.AnnotatedTextViewData
import app.ui.colorpicker.AppAlertDialog
import app.ui.colorpicker.AlertDialogButton
import localization.ResourceIds
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
internal fun ResendCodeDialog(
    data: ResendCodeViewData,
    onResendClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val title: String = stringResource(ResourceIds.DimenIds.resendCodeTitle)

    // Kept as a composable lambda, not composed here, so it is emitted inside AppAlertDialog's
    // content slot.
    val bodyText: @Composable () -> Unit = {

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.Start
        ) {
            // Example: remainingTime "28s" fills the wait message with "28s" and marks that same
            // substring as the highlighted part; a null value falls through to the run branch.
            AnnotatedText(
                modifier = Modifier.fillMaxWidth(),
                data = data.remainingTime?.let { remainingTime ->
                    AnnotatedTextViewData(
                        text = stringResource(
                            ResourceIds.DimenIds.resendCodeWaitMessage,
                            remainingTime
                        ), annotatedPart = remainingTime
                    )
                } ?: run {
                    // The resend label is both formatted into the message and used as the
                    // highlighted part, so the highlighted words match the enabled button's text.
                    AnnotatedTextViewData(
                        text = stringResource(
                            ResourceIds.DimenIds.resendCodeAvailableMessage,
                            stringResource(ResourceIds.DimenIds.resendCode)
                        ),
                        annotatedPart = stringResource(ResourceIds.DimenIds.resendCode)
                    )

                },
                style = MaterialTheme.appTypography.body,
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
            )

            Spacer(Modifier.height(MaterialTheme.spacing.large))

            // The address is formatted into its message and highlighted, in caption style at a
            // fixed 11.sp so it reads as secondary to the line above.
            AnnotatedText(
                modifier = Modifier.fillMaxWidth(),
                data = data.email.let { email ->
                    AnnotatedTextViewData(
                        text = stringResource(
                            ResourceIds.DimenIds.resendCodeEmailMessage,
                            email
                        ), annotatedPart = email
                    )
                },
                style = MaterialTheme.appTypography.caption,
                fontSize = 11.sp,
                color = MaterialTheme.appColors.textPrimary,
                textAlign = TextAlign.Center,
            )
        }
    }

    // Enabled only when remainingTime is null, which is the same condition that selects the
    // availability message. This keeps the button state and the body text consistent.
    val resendButton =
        AlertDialogButton(
            text = stringResource(ResourceIds.DimenIds.resendCode),
            enabled = data.remainingTime == null,
            onClick = onResendClick
        )
    val cancelButton =
        AlertDialogButton(text = stringResource(ResourceIds.DimenIds.cancel), onClick = onDismiss)

    AppAlertDialog(
        title = title,
        content = bodyText,
        confirmButton = resendButton,
        dismissButton = cancelButton
    )

}

/**
 * Previews the waiting state: remainingTime "28s" is non-null, so the wait message appears and the
 * resend button is disabled.
 */
@Preview
@Composable
private fun ResendCodePreview() {
    ResendCodeDialog(
        ResendCodeViewData(
            remainingTime = "28s",
            email = "test.user@mail.example"
        ), onResendClick = {}, onDismiss = {}
    )
}
