/*
 * Builds the body of the app-update bottom sheet: an icon, title and description above a
 * full-width download button and an optional "later" button. The caller owns the show state and
 * the three callbacks, and this function only wires them in. It never writes show itself; it
 * passes it to BottomSheetScreen as the sheet's visibility, together with onDismiss. The hideLater
 * flag decides whether the user gets a way to postpone the update.
 */
package app.update.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feed.injection.SpacedContent
import app.fullscreen.BottomSheetScreen
import common.ui.buttons.SecondaryButton
import common.ui.buttons.TextButton
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appShapes
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.spacing

@Composable
fun AppUpdateLayout(
    show: MutableState<Boolean>,
    hideLater: Boolean,
    onDownloadClick: () -> Unit,
    onLaterClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    val cornerRadius = MaterialTheme.spacing.large

    // The sheet's open or closed state comes entirely from show, so whoever holds that
    // MutableState controls when this layout is on screen.
    BottomSheetScreen(
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.95f)
                    .padding(MaterialTheme.spacing.large),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                // With SpaceBetween, the five children get four equal gaps, the first child pinned
                // to the top and the last to the bottom. These two zero-size spacers take up the
                // first two slots, so the text block lands halfway down the free space. For
                // example, 400dp of free space gives four 100dp gaps, putting the text block 200dp
                // below the top.
                Spacer(Modifier)
                Spacer(Modifier)
                Column(
                    modifier = Modifier.padding(horizontal = MaterialTheme.spacing.small),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                    content = {
                        Image(
                            painter = painterResource(
                                id = R.drawable.bank_icon_set
                            ),
                            contentDescription = null
                        )
                        SpacedContent(32, Modifier)
                        Text(
                            text = stringResource(R.string.app_update_title),
                            color = MaterialTheme.appColors.primaryText,
                            fontSize = 24.sp,
                            style = MaterialTheme.appTypography.headline,
                            textAlign = TextAlign.Center,
                        )
                        Spacer(Modifier.height(MaterialTheme.spacing.small))
                        Text(
                            text = stringResource(R.string.app_update_description),
                            color = MaterialTheme.appColors.secondaryText,
                            style = MaterialTheme.appTypography.body,
                            textAlign = TextAlign.Center,
                        )
                    }
                )
                // This extra empty child adds two gaps below the text block, which keeps the
                // button group pinned to the bottom edge.
                Spacer(Modifier)
                // Grouping the buttons in one column makes them count as a single child for
                // SpaceBetween, so showing or hiding the "later" button does not shift the text
                // block's slot.
                Column {
                    TextButton(
                        modifier = Modifier
                            .fillMaxWidth(),
                        onClick = onDownloadClick,
                        text = stringResource(R.string.app_update_download),
                        colors = MaterialTheme.buttonColors.primary,
                    )

                    // When hideLater is true, both the spacer and the secondary button are left
                    // out, so the download button is the only action offered.
                    if (!hideLater) {
                        Spacer(Modifier.height(MaterialTheme.spacing.medium))
                        SecondaryButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 12.dp),
                            onClick = onLaterClick,
                            text = stringResource(R.string.app_update_later),
                            textStyle = MaterialTheme.appTypography.button.copy(fontSize = 17.sp)
                        )
                    }
                }
            }
        },
        visible = show,
        onDismiss = onDismiss,
    )
}
