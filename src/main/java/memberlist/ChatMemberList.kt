/*
 * Shows a chat channel's members as a lazy list of rows, each with an avatar, a name and, for
 * removable members, a clear icon that passes the member to the callback. ChannelMembers reuses
 * the same list read-only: it copies every member with isRemovable set to false and passes a no-op
 * callback, so no icon appears. Rows are keyed by member id.
 */
package memberlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ui.ChatMemberViewData
import app.transition.noRippleClickable
import app.ui.image2.NetworkImage
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appSizes
import ui.styles2.appTypography
import ui.styles2.spacing

/**
 * A channel's members, under an optional [header] row; a member that can be removed offers
 * a remove action, which reports it to [onRemoveClick].
 */
@Composable
fun ChatMemberList(
    header: (@Composable () -> Unit)?,
    members: List<ChatMemberViewData>,
    onRemoveClick: (ChatMemberViewData) -> Unit,
) {
    LazyColumn(Modifier.fillMaxWidth()) {
        // When a header is given, it is the list's first item and scrolls with the members.
        if (header != null) item { header() }
        // Keying by id lets Compose keep each row's state as members are added or removed. Ids
        // must be unique within the list, or LazyColumn throws.
        items(members, key = { it.id }) { member -> ChatMemberRow(member, onRemoveClick) }
    }
}

/** A channel's members, without actions. */
@Composable
fun ChannelMembers(members: List<ChatMemberViewData>) = ChatMemberList(header = null, members = members.map { it.copy(isRemovable = false) }, onRemoveClick = {})

@Composable
private fun ChatMemberRow(member: ChatMemberViewData, onRemoveClick: (ChatMemberViewData) -> Unit) {
    // Avatar, name and icon are centred vertically in the row.
    Row(
        Modifier.fillMaxWidth().padding(vertical = MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The avatar takes its size from the theme and is clipped to a circle.
        NetworkImage(modifier = Modifier.size(MaterialTheme.appSizes.avatar), url = member.pictureUrl, shape = CircleShape)
        Spacer(Modifier.width(MaterialTheme.spacing.small))
        // A weight of 1 gives the name all the leftover width, which pushes the remove icon to the
        // row's end.
        Text(member.name, Modifier.weight(1f), color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.appTypography.body)
        if (member.isRemovable) {
            // The content description names the member for accessibility, and tapping the icon
            // shows no ripple.
            Image(
                painter = painterResource(R.drawable.ic_clear),
                contentDescription = stringResource(R.string.Chat_NewMessage_RemoveMember, member.name),
                modifier = Modifier.size(24.dp).noRippleClickable { onRemoveClick(member) },
            )
        }
    }
}
