/*
 * Defines the closed set of feed events: an idle state, an options menu with modify and block
 * flags, a delete confirmation with a loading flag, navigation to course or buddy details, URL
 * opening, post sharing, and report or hide results.
 */
package app.feed2

import feed.EntityType

sealed interface FeedEvent {
    data object Idle : FeedEvent
    data class Options(val feedItem: FeedItemViewData, val canModify: Boolean, val canBlock: Boolean) : FeedEvent
    data class DeleteConfirmation(val feedItem: FeedItemViewData, val isLoading: Boolean) : FeedEvent
    data class CourseDetails(val id: Int, val type: EntityType) : FeedEvent
    data class BuddyDetails(val guid: String, val isFromGenericFeed: Boolean) : FeedEvent
    data class OpenUrl(val url: String) : FeedEvent
    data object ReportSuccess : FeedEvent
    data class HideSuccess(val buddyName: String) : FeedEvent
    data class SharePost(val url: String) : FeedEvent
}
