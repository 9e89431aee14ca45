/*
 * Builds a chat details screen on ScrollableToolbarScreen: caller content fills a padded column,
 * caller bottom sheet content sits in a padded bottom bar, and a notifications section with a mute
 * switch follows the content when state is non-null. The screen holds no state of its own; the
 * switch reads state.enabled and reports toggles through onMuteToggleChange.
 */
package app.chat.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fullscreen.ScrollableToolbarScreen
import groupdetails.GroupDetailsState
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import com.evsara.admin.R
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun DefaultChatDetailsScreen(
    title: String,
    state: GroupDetailsState?,
    onMuteToggleChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
    bottomSheetContent: @Composable () -> Unit
) {
    // The content lambda receives PaddingValues as it, and the column takes only its top and
    // bottom values; start and end come from the theme spacing.
    ScrollableToolbarScreen(
        title = title,
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = MaterialTheme.spacing.small,
                        start = MaterialTheme.spacing.medium,
                        end = MaterialTheme.spacing.medium,
                        bottom = MaterialTheme.spacing.extraLarge
                    )
            ) {
                // The box gives bottomSheetContent the full width plus theme padding, with the
                // largest gap below it.
                bottomSheetContent()
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = MaterialTheme.spacing.medium,
                        end = MaterialTheme.spacing.medium,
                        top = it.calculateTopPadding(),
                        bottom = it.calculateBottomPadding()
                    )
            ) {
                // This medium gap is added on top of the top padding from the PaddingValues, so
                // content never starts flush with it.
                Spacer(Modifier.height(MaterialTheme.spacing.medium))
                content()
                // The notification section is only shown once the details are loaded
                if (state != null) {
                    Spacer(Modifier.height(MaterialTheme.spacing.large))
                    autoSizeText(
                        text = stringResource(R.string.chat_details_notifications),
                        color = MaterialTheme.appColors.textPrimary,
                        style = MaterialTheme.appTypography.subtitle
                    )
                    // The switch shows state.enabled (muted) and only reports the requested value
                    // through onMuteToggleChange; it changes on screen only after the caller
                    // supplies a new state.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // Weight 1f gives the label all width the switch leaves free, which pushes
                        // the switch to the row's end edge.
                        Text(stringResource(R.string.chat_details_mute_notifications), Modifier.weight(1f), style = MaterialTheme.appTypography.body)
                        Switch(checked = state.enabled, onCheckedChange = onMuteToggleChange)
                    }
                }
            }
        }
    )
}
