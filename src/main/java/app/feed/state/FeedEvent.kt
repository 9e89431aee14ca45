/*
 * Closed set of feed events, so a when over them is exhaustive; some carry an id, image or name.
 */
package app.feed.state

sealed interface FeedEvent {
    data class ToChat(val channelId: String) : FeedEvent
    data class FullImage(val image: String) : FeedEvent
    data class ChatUnavailable(val name: String) : FeedEvent
    object ChatOpened : FeedEvent
    data object RefreshingFeed : FeedEvent
    data object CourseInfo : FeedEvent
}
