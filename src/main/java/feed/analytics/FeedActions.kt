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

        /** The kind of post an action was on. */
        enum class PostType(val value: String) { GENERIC("generic"), SCORE("score") }

        /** Where a post's button leads. */
        enum class ActionType(val value: String) { DEEPLINK("deeplink"), URL("url"), NONE("none") }

        /** A post's properties as its actions report them; [organizationUuid] is the poster's host, if any. */
        fun buildProperties(
            itemId: Int,
            hasMedia: Boolean,
            feedPostType: PostType,
            buttonNavigationType: ActionType,
            buttonName: String,
            buttonActionURL: String,
            organizationUuid: String?,
        ): AnalyticsProperties = AnalyticsProperties()
            .put("item_id", itemId)
            .put("has_media", hasMedia)
            .put("post_type", feedPostType.value)
            .put("button_navigation_type", buttonNavigationType.value)
            .put("button_name", buttonName)
            .put("button_action_url", buttonActionURL)
            .also { properties -> organizationUuid?.let { properties.put("organization_uuid", it) } }

        /** A post was pinned to the top of the feed ([isFeatured]) or unpinned. */
        data class PinFeatured(val isFeatured: Boolean) : AnalyticsEvent.Event(
            "feed_post_pinned",
            AnalyticsProperties().put("is_featured", isFeatured),
        )

        /** A post was deleted; [properties] are the post's. */
        data class Tracked(val post: AnalyticsProperties) : AnalyticsEvent.Event("feed_post_deleted", post)

        /** A tab's list loaded: whether it has posts, the first post's id (-1: none), whether any is pinned. */
        data class TabLoaded(
            val publishStatus: PostStatus,
            val hasItems: Boolean,
            val firstItemId: Int,
            val hasFeatured: Boolean,
        ) : AnalyticsEvent.Event(
            "feed_tab_loaded",
            AnalyticsProperties()
                .put("publish_status", publishStatus.value)
                .put("has_items", hasItems)
                .put("first_item_id", firstItemId)
                .put("has_featured", hasFeatured),
        )

        /** A post of the list was opened. */
        data class ItemClicked(val itemId: Int) : AnalyticsEvent.Event(
            "feed_post_opened",
            AnalyticsProperties().put("item_id", itemId),
        )
    }
}
