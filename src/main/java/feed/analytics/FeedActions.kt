package feed.analytics

import analytics.events.AnalyticsEvent
import analytics.events.AnalyticsProperties

/** The feed screens' analytics events. */
object FeedActions {
    /**
     * Event names, property keys and enum values here are the strings sent with each event, so
     * changing one changes what is recorded. Several events share keys: button_navigation_type,
     * button_name and button_action_url hold the same meaning in buildProperties, PostSaved and
     * CtaChanged, and mode holds a PostMode value wherever it appears. Optional values such as
     * organization_uuid, publish_date and expiry_date are left out when null rather than sent
     * empty.
     */
    object FeedPostAction {
        /** Which list a post action happened in. */
        enum class PostStatus(val value: String) {
            /**
             * Sent as publish_status by TabChanged and TabLoaded.
             */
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

        /** Whether the post screen writes a new post or edits one. */
        enum class PostMode(val value: String) { NEW_POST("new_post"), EDIT("edit") }

        /** Where a post's picture came from, or that it was edited. */
        enum class PictureSource(val value: String) { CAMERA("camera"), GALLERY("gallery"), EDIT("edit") }

        /** An existing post was opened for editing; [post] are its properties. */
        data class Edited(val post: AnalyticsProperties, val mode: PostMode) :
            AnalyticsEvent.Event("feed_post_edit_opened", post.put("mode", mode.value))

        /** A post was saved: its button and its publish and expiry dates (epoch seconds and as text). */
        data class PostSaved(
            val mode: PostMode,
            val buttonType: ActionType,
            val buttonName: String,
            val buttonKey: String,
            val publishDate: Long?,
            val publishDateText: String?,
            val expiryDate: Long?,
            val expiryDateText: String?,
        ) : AnalyticsEvent.Event(
            "feed_post_saved",
            AnalyticsProperties().put("mode", mode.value).put("button_navigation_type", buttonType.value)
                .put("button_name", buttonName).put("button_action_url", buttonKey)
                .also { p -> publishDateText?.let { p.put("publish_date", it) } }
                .also { p -> expiryDateText?.let { p.put("expiry_date", it) } },
        )

        /** A picture was taken, picked or opened for editing. */
        data class PictureAction(val source: PictureSource) :
            AnalyticsEvent.Event("feed_post_picture", AnalyticsProperties().put("source", source.value))

        /** A picture was deleted from the post. */
        data class PictureDeleted(val mode: PostMode) :
            AnalyticsEvent.Event("feed_post_picture_deleted", AnalyticsProperties().put("mode", mode.value))

        /** The publish or expiry date was set ([property]), in epoch seconds and as text. */
        data class DateChanged(val property: String, val epochSeconds: Long, val formatted: String) :
            AnalyticsEvent.Event("feed_post_date_changed", AnalyticsProperties().put("property", property).put("date", formatted))

        /** An edited post's button changed. */
        data class CtaChanged(val mode: PostMode, val ctaType: ActionType, val ctaTitle: String, val ctaUrl: String) :
            AnalyticsEvent.Event(
                "feed_post_cta_changed",
                AnalyticsProperties().put("mode", mode.value).put("button_navigation_type", ctaType.value)
                    .put("button_name", ctaTitle).put("button_action_url", ctaUrl),
            )

        /** A social account a post can be shared to. */
        enum class Kind(val value: String) { FACEBOOK("facebook") }

        /** The admin tapped the post's share link; [type] is the account it leads to (or "None"). */
        data class LinkClick(val type: String) :
            AnalyticsEvent.Event("feed_post_link_click", AnalyticsProperties().put("type", type))

        /** The post screen opened for a new post. */
        data class Loaded(val post: AnalyticsProperties, val mode: PostMode) :
            AnalyticsEvent.Event("feed_post_screen_loaded", post.put("mode", mode.value))

        /** A post of the list was opened. */
        data class ItemClicked(val itemId: Int) : AnalyticsEvent.Event(
            "feed_post_opened",
            AnalyticsProperties().put("item_id", itemId),
        )
    }
}
