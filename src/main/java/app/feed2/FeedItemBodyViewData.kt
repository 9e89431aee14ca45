package app.feed2

// Body information
data class FeedItemBodyViewData(val text: String, val info: String, val postedBy: FeedItemPostedByViewData)
