package app.feed.mapper2

import feed.FeedItem

/*
 * Data class wrapping [FeedItem] with additional needed data
 */
data class FeedItemWrapper(
	val feedItem: FeedItem,
	val publisher: String?,
	val postedBy: String?,
	val hasOptions: Boolean,
	val customerId: String?,
	val customerProfilePictureUrl: String,
	val isSharingEnabled: Boolean,
	val canSeeComments: Boolean,
	val displayPostedOnFeeds: Boolean,
)
