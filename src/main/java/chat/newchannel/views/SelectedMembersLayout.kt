/*
 * Shows the members chosen for a new group as a horizontal, scrolling strip of cells 64 dp wide.
 * Each cell has an avatar with a small clear mark over its top-right corner and the name beneath.
 * The whole cell is the tap target, and it calls onRemove with that member without a ripple. The
 * list belongs to the caller, so a removal only shows once the caller passes back the shorter
 * list.
 */
package chat.newchannel.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ui.ChatMemberViewData
import app.texts.autoSizeText
import app.transition.noRippleClickable
import app.ui.image2.NetworkImage
import com.evsara.admin.R
import ui.styles2.appColors
import ui.styles2.appSizes
import ui.styles2.appTypography
import ui.styles2.spacing

/** The members picked for a new group, in a row; a tap on one takes it out again. */
@Composable
fun SelectedMembersLayout(
    contentPadding: PaddingValues,
    members: List<ChatMemberViewData>,
    onRemove: (ChatMemberViewData) -> Unit,
) {
    LazyRow(contentPadding = contentPadding, horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.small)) {
        // Cells are keyed by member id, so removing one leaves the others' state in place. Ids
        // must be unique within members, because a lazy list rejects a key it has already used.
        items(members, key = { it.id }) { member ->
            Column(
                modifier = Modifier.width(64.dp).noRippleClickable { onRemove(member) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box {
                    NetworkImage(
                        modifier = Modifier.size(MaterialTheme.appSizes.avatar),
                        url = member.pictureUrl,
                        shape = CircleShape,
                    )
                    // The clear mark is only drawn over the avatar; it is not a button of its own.
                    // Its description names the member for screen readers.
                    Image(
                        painter = painterResource(R.drawable.ic_clear),
                        contentDescription = stringResource(R.string.Chat_NewMessage_RemoveMember, member.name),
                        modifier = Modifier.size(16.dp).align(Alignment.TopEnd),
                    )
                }
                // A long name stays within the 64 dp cell instead of widening it.
                autoSizeText(member.name, color = MaterialTheme.appColors.textPrimary, style = MaterialTheme.appTypography.label)
            }
        }
    }
}
