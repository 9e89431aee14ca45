package buddies.profile

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import buddies.model.BuddyItem
import buddies.model.ProfileBuddies

/** The profile buddies section for its preview: buddies with a view-all link (one inactive), and none. */
class ProfileBuddiesPreviewProvider : PreviewParameterProvider<ProfileBuddies> {
    /**
     * The first case counts 12 buddies but lists two, as the header's count and the row differ;
     * the second has none.
     */
    override val values = sequenceOf(
        ProfileBuddies(
            totalCount = 12,
            canViewAll = true,
            items = listOf(
                BuddyItem(1, "John Doe", "", isInactive = false),
                BuddyItem(2, "Jane Smith", "", isInactive = true),
            ),
        ),
        ProfileBuddies(totalCount = 0, canViewAll = false, items = emptyList()),
    )
}
