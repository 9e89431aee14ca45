package feed.analytics

import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsProperties

/** The feed screens' analytics events. */
object FeedActions {
    object FeedPostAction {
        /** Which list a post action happened in. */
        enum class PostStatus(val value: String) {
            PUBLISHED("published"),
            SCHEDULED("scheduled"),
        }

        /** The admin switched the feed tab. */
        data class TabChanged(val publishStatus: PostStatus) : AnalyticsEvent.Event(
            "feed_tab_changed",
            AnalyticsProperties().put("publish_status", publishStatus.value),
        )
    }
}
