package app.chat.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import common.ui.buttons.TextButton
import app.chat.ui.ChatMemberViewData
import detailsstate.GroupDetailsState
import memberlist.ChatMemberList
import app.transition.noRippleClickable
import resources.ResourceIds
import app.texts.autoSizeText
import theme.getAppColors
import theme.getAppTypography
import theme.getButtonColors
import theme.getDimens

@Preview
@Composable
private fun GroupDetailsPreview() {
    // Preview data repeats id "0" for two members and mixes showRemove values to show both row
    // variants; state is built with false.
    GroupDetailsScreen(
        members = listOf(
            ChatMemberViewData(
                id = "0",
                firstName = "Steve Jobs",
                lastName = "",
                showRemove = false
            ),
            ChatMemberViewData(
                id = "0",
                firstName = "John Doe",
                lastName = "",
                showRemove = true
            ),
            ChatMemberViewData(
                id = "1",
                firstName = "Mark",
                lastName = "",
                showRemove = true
            ),
        ),
        state = GroupDetailsState(false),
        showLeave = true,
        showAddMember = true,
        onAddMemberClick = {},
        onMuteToggleChange = {},
        onLeaveClick = {},
        onRemoveClick = {}
    )
}

/**
 * state may be null and is forwarded unchanged to the shared screen, which owns the mute toggle.
 */
@Composable
internal fun GroupDetailsScreen(
    members: List<ChatMemberViewData>,
    state: GroupDetailsState?,
    showLeave: Boolean,
    showAddMember: Boolean,
    onAddMemberClick: () -> Unit,
    onMuteToggleChange: (Boolean) -> Unit,
    onLeaveClick: () -> Unit,
    onRemoveClick: (ChatMemberViewData) -> Unit,
) {
    // Title, mute toggle and layout come from the shared details screen; this screen supplies only
    // the member section and the leave button.
    DefaultChatDetailsScreen(
        title = stringResource(ResourceIds.string.groupDetailsTitle),
        state = state,
        onMuteToggleChange = onMuteToggleChange,
        content = {
            Column {
                // Recomputed only when the members list instance changes; the count is passed as
                // the format argument of the members title, so an empty list yields 0.
                val memberCount = remember(members) { members.size }
                autoSizeText(
                    text = stringResource(ResourceIds.string.membersTitle, memberCount),
                    color = MaterialTheme.getAppColors().primary,
                    style = MaterialTheme.getAppTypography().titleMedium
                )
                // Divider-height gap separates the count title from the list.
                Spacer(modifier = Modifier.height(MaterialTheme.getDimens().divider))
                ChatMemberList(
                    header = if (showAddMember) {
                        // The header lambda is only built when adding is allowed; passing null
                        // lets the member list render without any header row.
                        @Composable {
                            // Tapping anywhere in this column, icon or label, calls
                            // onAddMemberClick; noRippleClickable gives no ripple feedback.
                            Column(
                                modifier = Modifier
                                    .padding(vertical = 10.dp)
                                    .noRippleClickable { onAddMemberClick() },
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Round icon in front of the "add member" label
                                Box(
                                    modifier = Modifier
                                        .size(42.dp)
                                        .background(MaterialTheme.getAppColors().primary, CircleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Decorative icon with no content description, since the label
                                    // below already names the action; tinted onPrimary to contrast
                                    // with the primary circle.
                                    Image(
                                        painter = painterResource(ResourceIds.drawable.addMemberIcon),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(MaterialTheme.getAppColors().onPrimary)
                                    )
                                }
                                Spacer(modifier = Modifier.height(MaterialTheme.getDimens().spacing))

                                // Fixed 13.sp overrides the labelMedium size; autoSizeText is
                                // given this as its starting size.
                                autoSizeText(
                                    text = stringResource(ResourceIds.string.addMemberTitle),
                                    color = MaterialTheme.getAppColors().primary,
                                    fontSize = 13.sp,
                                    style = MaterialTheme.getAppTypography().labelMedium
                                )
                            }
                        }
                    } else null,
                    members = members,
                    onRemoveClick = onRemoveClick
                )
            }
        },
        bottomSheetContent = {
            if (showLeave) {
                // Leave action sits in the bottom sheet and is omitted entirely when showLeave is
                // false, leaving the sheet content empty.
                TextButton(
                    onClick = onLeaveClick,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.string.leaveGroup),
                    colors = MaterialTheme.getButtonColors().primary
                )
            }
        }
    )
}
