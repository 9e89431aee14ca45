/*
 * Shows a full-screen modal that explains the card security code, with a backdrop behind a
 * centered card that holds a title, a description, an illustration and a dismiss button. The
 * backdrop and the button both receive onDismiss. The dialog keeps no visibility state of its own,
 * so the caller must stop composing it once onDismiss runs. The card takes its own taps, so only
 * taps outside it reach the backdrop.
 */
package payment.cardviews

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import common.ui.buttons.TextButton
import app.fullscreen.FullScreen
import app.transition.noRippleClickable
import app.ui.colorpicker.Scrim
import com.evsara.admin.R
import ui.styles2.buttonColors
import ui.styles2.buttonDimens
import ui.styles2.appColors
import ui.styles2.spacing
import ui.styles2.appTypography

@Composable
fun CscInfoDialog(onDismiss: () -> Unit) {
    FullScreen {
        // Fills the screen and centers its children; the Scrim comes first, so it is drawn
        // underneath the card column.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Backdrop behind the dialog content
            Scrim(
                visible = true,
                onDismiss = onDismiss
            )
            // Width is 85% of the parent. The background comes before the padding, so the rounded
            // surface covers the padded area. The empty noRippleClickable takes taps on the card,
            // so they do not pass through to the backdrop.
            Column(
                modifier = Modifier
                    .fillMaxWidth(0.85f)
                    .background(MaterialTheme.appColors.surface, RoundedCornerShape(20.dp))
                    .noRippleClickable(onClick = {})
                    .padding(MaterialTheme.spacing.medium)
            ) {
                // The title is centered, while the description below is aligned to the start.
                Text(
                    text = stringResource(id = R.string.csc_info_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.appColors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.appTypography.title
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                Text(
                    text = stringResource(id = R.string.csc_info_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.appColors.textPrimary,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.appTypography.body
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                // A null contentDescription marks the image as decorative. FillWidth scales it to
                // the card's width and keeps its aspect ratio.
                Image(
                    painter = painterResource(id = R.drawable.csc_info),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
                // Runs the same onDismiss callback that was given to the Scrim.
                TextButton(
                    text = stringResource(id = R.string.dismiss),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onDismiss,
                    dimens = MaterialTheme.buttonDimens.large,
                    colors = MaterialTheme.buttonColors.primary,
                    paddingValues = PaddingValues(horizontal = MaterialTheme.spacing.medium)
                )

            }
        }
    }
}

/**
 * The no-op onDismiss means dismissing does nothing in the preview.
 */
@Composable
@Preview
private fun CscInfoDialogPreview() {
    CscInfoDialog(onDismiss = {})
}
