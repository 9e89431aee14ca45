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
import resources.R
import app.texts.AutosizeText
import theme.colors
import theme.dimens
import theme.typo
import feed.newpost.views.TogglePropertyLayout

/**
 * Screen shell for chat details: the caller supplies the member list and the bottom actions, and
 * this function places them and adds the notification section.
 */
@Composable
fun DefaultChatDetailsScreen(
    title: String,
    state: GroupDetailsState?,
    onMuteToggleChange: (Boolean) -> Unit,
    members: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit
) {
    ScrollableToolbarScreen(
        title = title,
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = MaterialTheme.dimens.spacingSmall,
                        start = MaterialTheme.dimens.spacingMedium,
                        end = MaterialTheme.dimens.spacingMedium,
                        bottom = MaterialTheme.dimens.spacingExtraLarge
                    )
            ) {
                bottomContent()
            }
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = MaterialTheme.dimens.spacingMedium,
                        end = MaterialTheme.dimens.spacingMedium,
                        top = it.calculateTopPadding(),
                        bottom = it.calculateBottomPadding()
                    )
            ) {
                // Leading gap between the toolbar inset and the member list.
                Spacer(Modifier.height(MaterialTheme.dimens.spacingMedium))
                members()
                // The notification section is only shown once the details are loaded
                if (state != null) {
                    // Extra space separates the notification section from the member list above
                    // it.
                    Spacer(Modifier.height(MaterialTheme.dimens.spacingLarge))
                    AutosizeText(
                        text = stringResource(R.string.chat_details_notifications),
                        color = MaterialTheme.colors.textColorPrimary,
                        style = MaterialTheme.typo.bodyB
                    )
                    // The switch shows state.isMuted and only reports the requested value through
                    // onMuteToggleChange; it changes on screen only after the caller supplies a
                    // new state.
                    TogglePropertyLayout(
                        label = stringResource(R.string.chat_details_mute_notifications),
                        contentPadding = PaddingValues(0.dp),
                        style = MaterialTheme.typo.body3,
                        isChecked = state.isMuted,
                        onCheckedChange = onMuteToggleChange
                    )
                }
            }
        }
    )
}
