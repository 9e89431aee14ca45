package app.feed2

import feed.FeedCursor
import resources.ResourceIds

/**
 * Extension to get the tab title resource ID for filter type.
 */
fun FeedFilter.FilterType.getTabTitleRes(): Int = when (this) {
    FeedFilter.FilterType.ALL -> ResourceIds.BankIconSet.tabAll
    FeedFilter.FilterType.COURSES -> ResourceIds.BankIconSet.tabCourses
    FeedFilter.FilterType.BUDDIES -> ResourceIds.BankIconSet.tabBuddies
    FeedFilter.FilterType.GIVEAWAYS -> ResourceIds.BankIconSet.tabGiveaways
}

/**
 * Extension to get the tab content description resource ID for filter type.
 */
fun FeedFilter.FilterType.getTabContentDescriptionRes(): Int = when (this) {
    FeedFilter.FilterType.ALL -> ResourceIds.DimenIds.tabAll
    FeedFilter.FilterType.COURSES -> ResourceIds.DimenIds.tabCourses
    FeedFilter.FilterType.BUDDIES -> ResourceIds.DimenIds.tabBuddies
    FeedFilter.FilterType.GIVEAWAYS -> ResourceIds.DimenIds.tabGiveaways
}

/**
 * Extension to convert FilterType to FeedCursor.
 */
fun FeedFilter.FilterType.toTabType(): FeedCursor = when (this) {
    FeedFilter.FilterType.ALL -> FeedCursor.ALL
    FeedFilter.FilterType.COURSES -> FeedCursor.COURSES
    FeedFilter.FilterType.BUDDIES -> FeedCursor.BUDDIES
    FeedFilter.FilterType.GIVEAWAYS -> FeedCursor.GIVEAWAYS
}
