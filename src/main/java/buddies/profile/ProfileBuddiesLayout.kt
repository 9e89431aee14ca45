/*
 * Renders a profile section made of a buddies header and a horizontally scrolling row of buddy
 * cells. ProfileBuddiesLayout is the public entry point. It builds the header from the
 * ProfileBuddies argument and hands each cell to AddItemLayout or BuddyItemLayout, passing the
 * caller's click callbacks down to them. The section keeps no state of its own and recomputes
 * everything from its argument on each recomposition. A null argument shows an empty fixed-height
 * box instead of the section.
 */
package buddies.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evsara.admin.R
import app.transition.noRippleClickable
import app.ui.image2.NetworkImage
import app.texts.autoSizeText
import buddies.model.BuddyItem
import buddies.model.ProfileBuddies
import ui.styles2.appColors
import ui.styles2.appSizes
import ui.styles2.spacing
import ui.styles2.appTypography

/**
 * The add-buddy cell is a filled circle with a tinted icon above a label. It uses the same
 * buddyItem width as the buddy cells so the row lines up, and its click shows no ripple.
 */
@Composable
private fun AddItemLayout(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .width(MaterialTheme.appSizes.buddyItem)
            .noRippleClickable { onClick() },
    ) {
        Box(
            modifier = Modifier
                .size(MaterialTheme.appSizes.buddyItem)
                .background(MaterialTheme.appColors.primary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_add_buddy),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp),
                colorFilter = ColorFilter.tint(MaterialTheme.appColors.onPrimary),
            )
        }
        Spacer(Modifier.height(MaterialTheme.spacing.small))
        // The label starts at 13sp and may shrink to 10sp, wrapping to at most two lines, so it
        // fits the fixed cell width.
        autoSizeText(
            text = stringResource(R.string.add_buddy),
            color = MaterialTheme.appColors.primary,
            fontSize = 13.sp,
            minFontSize = 10.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.appTypography.caption,
        )
    }
}

/**
 * On click, the cell passes buddy.id to the callback rather than the whole BuddyItem.
 */
@Composable
private fun BuddyItemLayout(buddy: BuddyItem, onClick: (Int) -> Unit) {
    Column(
        modifier = Modifier
            .width(MaterialTheme.appSizes.buddyItem)
            .noRippleClickable { onClick(buddy.id) }
            // Inactive buddies are shown dimmed
            .graphicsLayer { alpha = if (buddy.isInactive) 0.3f else 1.0f },
    ) {
        // The avatar is clipped to a circle of the same buddyItem size as the add button's circle,
        // so both kinds of cell match.
        NetworkImage(Modifier.size(MaterialTheme.appSizes.buddyItem), buddy.avatar, CircleShape)
        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        // Names shrink no lower than 12sp, which is a higher floor than the add label's 10sp,
        // within two lines.
        autoSizeText(
            text = buddy.name,
            color = MaterialTheme.appColors.primary,
            fontSize = 13.sp,
            minFontSize = 12.sp,
            textAlign = TextAlign.Center,
            maxLines = 2,
            style = MaterialTheme.appTypography.caption,
        )
    }
}

/**
 * A null buddies value is the not-yet-loaded case. Otherwise the header and the row are both drawn
 * from its fields.
 */
@Composable
fun ProfileBuddiesLayout(
    buddies: ProfileBuddies?,
    onViewAllClick: () -> Unit,
    onAddBuddyClick: () -> Unit,
    onBuddyClick: (Int) -> Unit,
) {
    if (buddies == null) {
        // Empty placeholder keeping the section's height while nothing is loaded
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.medium)
                .height(116.dp)
        )
        // The early return keeps the header and the row from being composed while the data is
        // null.
        return
    }
    Column(
        Modifier
            .fillMaxWidth(),
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the title all the width the link leaves free, which pushes the link
            // to the end of the row. totalCount is passed into the string resource as text.
            autoSizeText(
                text = stringResource(R.string.profile_buddies_title, buddies.totalCount.toString()),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.appColors.primary,
                style = MaterialTheme.appTypography.title,
            )
            // The spacer and the link are both skipped unless canViewAll is true, and the title
            // then fills the row.
            if (buddies.canViewAll) {
                Spacer(Modifier.width(MaterialTheme.spacing.medium))
                autoSizeText(
                    text = stringResource(R.string.view_all),
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .noRippleClickable {
                            onViewAllClick()
                        },
                    color = MaterialTheme.appColors.secondary,
                    style = MaterialTheme.appTypography.caption,
                )
            }
        }

        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        // contentPadding insets the first and last cells from the screen edges while still letting
        // them scroll to the edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = MaterialTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.itemSpacing),
        ) {
            // The add cell is always the first item, so the row still shows one cell when
            // buddies.items is empty.
            item {
                AddItemLayout(onAddBuddyClick)
            }
            // Buddy cells follow the add cell in list order.
            items(buddies.items) { item ->
                BuddyItemLayout(item, onBuddyClick)
            }
        }
    }
}

/**
 * The preview draws the section once for each value supplied by ProfileBuddiesPreviewProvider,
 * with callbacks that do nothing.
 */
@Preview(showBackground = true)
@Composable
private fun ProfileBuddiesLayoutPreview(
    @PreviewParameter(provider = ProfileBuddiesPreviewProvider::class) buddies: ProfileBuddies,
) {
    ProfileBuddiesLayout(
        buddies = buddies,
        onViewAllClick = {},
        onAddBuddyClick = {},
        onBuddyClick = {},
    )
}
