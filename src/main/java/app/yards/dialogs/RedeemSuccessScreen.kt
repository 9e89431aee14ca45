/*
 * Shows a bottom sheet confirming a successful redemption, with a tinted icon, a caller-supplied
 * title and description, a main action button and a close button. The sheet's visibility lives in
 * a local state object that is handed to BottomSheetScreen together with onDismiss. The close
 * button only changes that state, while the main button only forwards to onButtonClick.
 */
package app.yards.dialogs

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
import com.evsara.admin.R
import common.ui.buttons.SecondaryButton
import app.feed.injection.SpacedContent
import ui.styles2.buttonColors
import ui.styles2.appColors
import ui.styles2.appDimens
import ui.styles2.spacing
import ui.styles2.appTypography

/**
 * Renders the sheet in the IDE preview with sample text and no-op callbacks.
 */
@Preview
@Composable
private fun RedeemSuccessPreview() {
    RedeemSuccessScreen(
        title = "You have successfully redeemed a 10% tee time discount",
        description = "The discount is automatically applied at checkout of a tee time...",
        buttonTitle = "Make a Reservation",
        onButtonClick = {},
        onDismiss = {}
    )
}

@Composable
fun RedeemSuccessScreen(
    title: String,
    description: String,
    buttonTitle: String,
    onButtonClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // Created once per composition and kept across recompositions, so BottomSheetScreen and the
    // close button below read and write the same visibility value.
    val visible = remember { mutableStateOf(true) }
    BottomSheetScreen(
        title = stringResource(R.string.redeem_success_sheet_title),
        visible = visible,
        onDismiss = onDismiss
    ) {
        Column(
            modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            // Without a content description, accessibility services treat the icon as decorative.
            // The tint recolours the drawable with the theme's primary colour.
            Image(
                painter = painterResource(R.drawable.ic_redeem_success),
                contentDescription = null,
                modifier = Modifier.size(MaterialTheme.appDimens.iconSize),
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.primary)
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.large))
            Text(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                color = MaterialTheme.appColors.primary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.headline,
                text = title
            )
            SpacedContent(4.dp, Modifier)
            Text(
                modifier = Modifier.padding(horizontal = MaterialTheme.spacing.medium),
                color = MaterialTheme.appColors.secondary,
                textAlign = TextAlign.Center,
                style = MaterialTheme.appTypography.body,
                text = description
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.extraLarge))
            // The fully qualified name picks the TextButton from common.ui.buttons. This button
            // calls only onButtonClick and does not change visible, so this screen does not hide
            // the sheet when it is pressed.
            common.ui.buttons.TextButton(
                modifier = Modifier.fillMaxWidth(),
                onClick = onButtonClick,
                text = buttonTitle,
                colors = MaterialTheme.buttonColors.primary
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
            // Remembering the lambda keeps one instance across recompositions. Closing sets
            // visible to false instead of calling onDismiss directly, which leaves the hiding to
            // BottomSheetScreen through the shared state.
            val hideSheet = remember { { visible.value = false } }
            SecondaryButton(
                onClick = hideSheet,
                text = stringResource(R.string.close)
            )
            Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
        }
    }
}
