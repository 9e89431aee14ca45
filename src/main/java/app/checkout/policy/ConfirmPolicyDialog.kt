/*
 * Shows a policy confirmation dialog whose body renders the HTML `description` in a platform
 * TextView, inside a box that scrolls and is capped at 80% of the screen height. `isAccepted`
 * decides whether the accept button appears and which label the dismiss button uses, while
 * `enabled` only affects the accept button. Both callbacks go straight to AppAlertDialog, so
 * closing the dialog after acceptance is left to the caller.
 */
package app.checkout.policy

import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import app.ui.colorpicker.AppAlertDialog
import app.ui.colorpicker.AlertDialogButton
import localization.ResourceIds

@Composable
internal fun ConfirmPolicyDialog(
    isAccepted: Boolean,
    description: String,
    enabled: Boolean,
    onPolicyAccepted: () -> Unit,
    onDismiss: () -> Unit,
) {
    AppAlertDialog(
        title = stringResource(ResourceIds.DimenIds.confirmPolicyTitle),
        content = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = LocalConfiguration.current.screenHeightDp.dp * 0.8f)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart,
            ) {
                // The factory builds the TextView once, and each run of update re-parses the HTML
                // in compact mode and replaces the text. LinkMovementMethod makes links in the
                // parsed text respond to taps.
                AndroidView(
                    factory = { TextView(it) },
                    update = {
                        it.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_COMPACT)
                        it.movementMethod = LinkMovementMethod.getInstance()
                    },
                )
            }
        },
        // The accept button is always built and only shown when isAccepted is set
        confirmButton = AlertDialogButton(
            text = stringResource(ResourceIds.DimenIds.acceptPolicyLabel),
            onClick = onPolicyAccepted,
            enabled = enabled,
        ).takeIf { isAccepted },
        dismissButton = AlertDialogButton(
            text = stringResource(
                if (isAccepted) ResourceIds.DimenIds.dismissLabel else ResourceIds.DimenIds.dismissPolicyLabel,
            ),
            onClick = onDismiss,
        ),
    )
}
