/*
 * Maps a post's link type to the label of its call-to-action button. The label is read through
 * ResourceProvider.getString, so it comes from the app's string resources.
 */
package linktitle

import com.evsara.admin.R
import feed.LinkType
import inject.ResourceProvider

/** The title of a call to action leading to this destination; no destination: no button. */
fun LinkType?.getTitle(resourceProvider: ResourceProvider): String = resourceProvider.getString(
    when (this) {
        // The when covers null and every LinkType, so a new constant won't compile until it is
        // given a title here.
        null, LinkType.UNKNOWN -> R.string.Feed_CallToAction_NoButtonTitle
        // Plain TEE_TIMES shares the today title with TEE_TIMES_TODAY; only TEE_TIMES_DATE gets
        // the plain book-now title.
        LinkType.TEE_TIMES, LinkType.TEE_TIMES_TODAY -> R.string.Feed_CallToAction_BookNowTodayTitle
        LinkType.TEE_TIMES_DATE -> R.string.Feed_CallToAction_BookNowTitle
        LinkType.DAILY_DEALS, LinkType.DAILY_DEALS_TODAY -> R.string.Feed_CallToAction_ViewDailyDealsTitle
        LinkType.GIVEAWAY -> R.string.Feed_CallToAction_ViewGiveawayTitle
        LinkType.YARDS_STORE -> R.string.Feed_CallToAction_YardsStoreTitle
        LinkType.HOW_TO_EARN_YARDS -> R.string.Feed_CallToAction_HowToEarnYardsTitle
        LinkType.SPIN_AND_WIN, LinkType.SPIN_THE_WHEEL -> R.string.Feed_CallToAction_SpinWheelTitle
        LinkType.POST_SCORE -> R.string.Feed_CallToAction_PostScoreTitle
        LinkType.ADD_BUDDY -> R.string.Feed_CallToAction_AddBuddyTitle
        LinkType.BRASAVIO_RELOAD -> R.string.Feed_CallToAction_ReloadNowTitle
        LinkType.FACEBOOK -> R.string.Feed_CallToAction_FacebookTitle
    }
)
