/*
 * Converts a feed comment into its display form: the author's username gets an "@" prefix, and the
 * comment time is formatted as elapsed time by the injected formatter.
 */
package app.feed.mapper2

import app.core.TimeFormatter
import common.Cap
import javax.inject.Inject
import feed.FeedComment
import feed.comments.FeedCommentViewData

class FeedCommentViewDataMapper @Inject constructor(private val dateUtils: TimeFormatter) : Cap<FeedComment, FeedCommentViewData> {

	override fun map(input: FeedComment): FeedCommentViewData {
		// A blank or null username becomes an empty string rather than null, so the view data
		// always holds a string.
		return FeedCommentViewData(
			id = input.id,
			name = input.postedBy.name,
			username = input.postedBy.username?.takeUnless(String::isBlank)?.let { "@$it" }.orEmpty(),
			profilePictureUrl = input.postedBy.imageUrl,
			text = input.text,
			time = dateUtils.formatElapsed(input.time),
		)
	}
}
