/*
 * Builds the group-details page of a chat by filling a shared details screen with a member section
 * and an optional leave action. The title, the mute state and its callback go straight to
 * DefaultChatDetailsScreen. The content slot shows a member-count heading above the member list,
 * and the bottom sheet slot holds the leave button. Two boolean flags decide whether the
 * add-member header and the leave button appear. Every click is passed up through a callback, so
 * the screen keeps no state beyond a remembered count.
 */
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
import groupdetails.GroupDetailsState
import memberlist.ChatMemberList
import app.transition.noRippleClickable
import com.evsara.admin.R as ResourceIds
import app.texts.autoSizeText
import ui.styles2.appColors
import ui.styles2.appTypography
import ui.styles2.buttonColors
import ui.styles2.appDimens
import ui.styles2.spacing

/**
 * Feeds three sample members, a non-null unmuted state and both flags set to true, so the
 * add-member header and the leave button both render in the preview.
 */
@Preview
@Composable
private fun GroupDetailsPreview() {
    GroupDetailsScreen(
        members = listOf(
            ChatMemberViewData(
                id = "0",
                name = "Steve Jobs",
                pictureUrl = "",
                isRemovable = false
            ),
            ChatMemberViewData(
                id = "0",
                name = "John Doe",
                pictureUrl = "",
                isRemovable = true
            ),
            ChatMemberViewData(
                id = "1",
                name = "Mark",
                pictureUrl = "",
                isRemovable = true
            ),
        ),
        muteToggleState = GroupDetailsState(false),
        leaveButtonState = true,
        addMemberButtonState = true,
        onAddMemberClick = {},
        onMuteToggleChange = {},
        onLeaveClick = {},
        onRemoveMemberClick = {}
    )
}

/**
 * muteToggleState may be null and is forwarded unchanged to the shared screen, which owns the mute toggle.
 */
@Composable
internal fun GroupDetailsScreen(
    members: List<ChatMemberViewData>,
    muteToggleState: GroupDetailsState?,
    leaveButtonState: Boolean,
    addMemberButtonState: Boolean,
    onAddMemberClick: () -> Unit,
    onMuteToggleChange: (Boolean) -> Unit,
    onLeaveClick: () -> Unit,
    onRemoveMemberClick: (ChatMemberViewData) -> Unit,
) {
    DefaultChatDetailsScreen(
        title = stringResource(ResourceIds.string.groupDetailsTitle),
        state = muteToggleState,
        onMuteToggleChange = onMuteToggleChange,
        content = {
            Column {
                // The count is recomputed only when the members key changes by equality. For
                // example, a list of three members yields 3 until a different list is passed in.
                val memberCount = remember(members) { members.size }
                // memberCount is the format argument of membersTitle, so the heading follows the
                // list size, for example 3 for the preview's three members.
                autoSizeText(
                    text = stringResource(ResourceIds.string.membersTitle, memberCount),
                    color = MaterialTheme.appColors.primary,
                    style = MaterialTheme.appTypography.subtitle
                )
                Spacer(modifier = Modifier.height(MaterialTheme.spacing.small))
                // header is a composable lambda only when addMemberButtonState is true and null
                // otherwise. onRemoveClick receives the ChatMemberViewData of the member the user
                // acts on.
                ChatMemberList(
                    header = if (addMemberButtonState) {
                        // The explicit @Composable annotation makes this lambda literal a
                        // composable function type, so it can be passed as the list header.
                        @Composable {
                            // The whole column, icon and label together, is the tap target that
                            // calls onAddMemberClick. The 10.dp vertical padding is part of that
                            // target.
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
                                        .background(MaterialTheme.appColors.primary, CircleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The description is null and the icon is tinted onPrimary so
                                    // it stands out against the primary-coloured 42.dp circle
                                    // behind it.
                                    Image(
                                        painter = painterResource(ResourceIds.drawable.add_member_icon),
                                        contentDescription = null,
                                        colorFilter = ColorFilter.tint(MaterialTheme.appColors.onPrimary)
                                    )
                                }
                                // Separates the round icon from the label below it by the theme's
                                // spacing dimension.
                                Spacer(modifier = Modifier.height(MaterialTheme.appDimens.spacing))

                                // The label uses the primary colour and an explicit 13.sp font
                                // size passed together with the label style.
                                autoSizeText(
                                    text = stringResource(ResourceIds.string.addMemberTitle),
                                    color = MaterialTheme.appColors.primary,
                                    fontSize = 13.sp,
                                    style = MaterialTheme.appTypography.label
                                )
                            }
                        }
                    } else null,
                    members = members,
                    onRemoveClick = onRemoveMemberClick
                )
            }
        },
        bottomSheetContent = {
            if (leaveButtonState) {
                // Composed only when leaveButtonState is true; otherwise the bottom sheet slot
                // emits nothing. The button spans the full width and calls onLeaveClick directly.
                TextButton(
                    onClick = onLeaveClick,
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.string.leaveGroup),
                    colors = MaterialTheme.buttonColors.primary
                )
            }
        }
    )
}
