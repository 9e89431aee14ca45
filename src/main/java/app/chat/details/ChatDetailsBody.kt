/*
 * Compose content for a chat's details. ChatDetailsBody fills the slots of
 * DefaultChatDetailsScreen with the member count and member list, and puts the report and leave
 * buttons in its bottom sheet. The title, the mute state and its callback are handed straight
 * through. Every click goes back to the caller through the lambdas, so the body keeps no state
 * besides a remembered count. EmptyChatDetails is what shows while the details load.
 */
package app.chat.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.chat.ui.ChatMemberViewData
import app.texts.autoSizeText
import com.evsara.admin.R
import common.ui.buttons.AppButton
import common.ui.buttons.OutlinedButton
import groupdetails.GroupDetailsState
import memberlist.ChannelMembers
import ui.indicators.LoadingIndicator
import app.ui.palette.ErrorColor
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.spacing

@Composable
fun ChatDetailsBody(
    members: List<ChatMemberViewData>,
    muteToggleState: GroupDetailsState?,
    leaveButtonState: Boolean,
    onMuteToggleChange: (Boolean) -> Unit,
    onReportClick: () -> Unit,
    onLeaveClick: () -> Unit,
) {
    DefaultChatDetailsScreen(
        title = stringResource(R.string.chat_details),
        state = muteToggleState,
        onMuteToggleChange = onMuteToggleChange,
        content = {
            Column {
                // The count is taken again only when a different members list arrives; two members
                // put 2 into the string's count.
                autoSizeText(
                    text = stringResource(
                        R.string.group_details_field_group_members,
                        remember(members) { members.size }
                    ),
                    color = MaterialTheme.appColors.primaryColor,
                    style = MaterialTheme.appTypography.subtitle,
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                // The list shown here is the one counted above, so the title and the rows agree.
                ChannelMembers(members = members)
            }
        },
        bottomSheetContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppButton(onClick = onReportClick, text = stringResource(R.string.report_channel))
                // The leave button is shown only when leaving is allowed; the report button is
                // always shown.
                if (leaveButtonState) {
                    // The spacer sits inside the condition, so no gap is left under the report
                    // button when leave is hidden.
                    Spacer(modifier = Modifier.height(MaterialTheme.spacing.medium))
                    // Leave is drawn outlined in ErrorColor across the full width, which sets it
                    // apart from the report button.
                    OutlinedButton(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = onLeaveClick,
                        text = stringResource(R.string.leave_channel),
                        color = ErrorColor,
                    )
                }
            }
        }
    )
}


/** The details while they load. */
@Composable
fun EmptyChatDetails() {
    Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The spacer pushes the indicator down from the top by the theme's extraLarge spacing.
        Spacer(Modifier.height(MaterialTheme.spacing.extraLarge))
        LoadingIndicator(true)
    }
}
