/*
 * Builds the display model for one feed post from a wrapper that pairs the post with viewer
 * context: who is viewing, publisher and poster overrides, and feature flags. Generic posts keep
 * only their pictures. Score posts are expanded into a score summary and a game summary, using the
 * delta formatter, the course-rating use case and string resources. The post's allowed-reaction
 * setting and the wrapper flags decide whether the reactions, comments, sharing and posted-on
 * sections appear. Each comment is converted by the comment mapper.
 */
package app.feed.mapper2

import app.core.TimeFormatter
import app.factories.session.GetCourseRatingUseCase
import app.feed2.FeedItemBodyViewData
import app.feed2.FeedItemPostedByViewData
import app.feed2.FeedItemViewData
import app.feed2.FeedItemViewData.Comments
import app.feed2.FeedItemViewData.FeedItemDetails
import app.feed2.FeedItemViewData.PostedOn
import app.feed2.FeedItemViewData.Reactions
import app.feed2.FeedItemViewData.Sharing
import app.scoring.summary.RoundScoreSummaryTypeViewData
import app.scoring.summary.RoundSummaryGameViewData
import app.scoring.summary.RoundSummaryScoreViewData
import common.Cap
import common.DistanceUnit
import javax.inject.Inject
import feed.AllowReactionsRequest
import feed.FeedItem.Details
import providers.DeltaFormatter
import com.evsara.admin.R
import inject.ResourceProvider

/**
 * The delta formatter is named getScoreOverParUseCase, but it builds both the over-target and
 * over-par texts.
 */
class FeedItemViewDataMapper @Inject constructor(
	private val getScoreOverParUseCase: DeltaFormatter,
	private val getCourseRatingUseCase: GetCourseRatingUseCase,
	private val feedCommentViewDataMapper: FeedCommentViewDataMapper,
	private val dateUtils: TimeFormatter,
	private val resourceProvider: ResourceProvider,
) : Cap<FeedItemWrapper, FeedItemViewData> {
	override fun map(input: FeedItemWrapper): FeedItemViewData {
		val feedItem = input.feedItem
		val elapsedTimeText = dateUtils.formatElapsed(input.feedItem.body.date)
		// When the wrapper supplies a poster name, it is combined with the elapsed time in one
		// resource string; otherwise the info line is only the elapsed time.
		val timeAndUserName = input.postedBy?.let { postedByName ->
			resourceProvider.getFormattedString(R.string.Feed_TimeAndPostedBy, elapsedTimeText, postedByName)
		} ?: elapsedTimeText
		return FeedItemViewData(
			id = feedItem.id,
			body = FeedItemBodyViewData(
				text = feedItem.body.text,
				info = timeAndUserName,
				postedBy = FeedItemPostedByViewData(
					name = input.publisher ?: feedItem.body.postedBy.name,
					imageUrl = feedItem.body.postedBy.imageUrl,
					username = feedItem.body.postedBy.username?.takeUnless(String::isBlank)?.let { "@$it" },
				),
			),
			action = feedItem.action?.name,
			details = when (val details = feedItem.details) {
				is Details.Generic -> FeedItemDetails.Generic(pictures = details.pictures)
				is Details.Score -> {
					// The band is chosen by comparing the score with the target, not with par. For
					// example, score 70 with target 72 gives the below-target text and icon.
					val type = when {
						details.score < details.targetScore -> RoundScoreSummaryTypeViewData(R.string.Feed_Score_BelowTarget, R.drawable.score_below_target)
						details.score == details.targetScore -> RoundScoreSummaryTypeViewData(R.string.Feed_Score_OnTarget, R.drawable.score_on_target)
						else -> RoundScoreSummaryTypeViewData(R.string.Feed_Score_AboveTarget, R.drawable.score_above_target)
					}
					// All numbers are turned into strings here. Each delta compares the same score
					// with a different baseline: the target or the par.
					val score = RoundSummaryScoreViewData(
						score = details.score.toString(),
						targetScore = details.targetScore.toString(),
						scoreOverTargetScore = getScoreOverParUseCase.formatDelta(details.score, details.targetScore),
						par = details.par.toString(),
						scoreOverPar = getScoreOverParUseCase.formatDelta(details.score, details.par),
					)
					// Distance is always shown in yards, built from the raw yard count plus the
					// yards unit label.
					val game = RoundSummaryGameViewData(
						date = dateUtils.formatSystemZonedDateTime(details.date, "MMM dd"),
						holes = resourceProvider.getFormattedString(R.string.Feed_Score_HolesPlayed, details.holesPlayed),
						courseName = details.courseName,
						par = details.par.toString(),
						distance = (details.yards.toString() + " " + DistanceUnit.YARDS.label),
						rating = getCourseRatingUseCase.calculate(details.rating, details.slope),
					)

					// Score details produce a Score variant holding the band chosen above and the
					// two summaries.
					FeedItemDetails.Score(
						scoreType = type,
						scoreData = score,
						gameData = game,
					)
				}
			},
			hasOptions = input.hasOptions,
			reactions = feedItem.reactions?.let { reactions -> Reactions(isLiked = reactions.isLiked, likeCount = reactions.likeCount) }
				.takeIf { feedItem.allowReactionType != AllowReactionsRequest.NONE },
			comments = feedItem.comments?.let { feedComments ->
				Comments(
					profilePictureUrl = input.customerProfilePictureUrl,
					comments = feedComments.comments.map {
						// Reactions are dropped when the post allows none, and comments are kept
						// only when it allows both reactions and comments. Sharing needs the
						// sharing flag, a Generic post, and a poster who is the viewing customer
						// or has no customer id. Posted-on is null when the feed list is empty or
						// display is disabled.
						feedCommentViewDataMapper.map(it)
					},
					totalCommentCount = feedComments.totalCommentCount,
				)
			}.takeIf { feedItem.allowReactionType == AllowReactionsRequest.REACTIONS_AND_COMMENTS },
			sharing = Sharing(false).takeIf { input.isSharingEnabled && (feedItem.details is Details.Generic && (feedItem.body.postedBy.customerId == input.customerId || feedItem.body.postedBy.customerId == null)) },
			postedOn = feedItem.postedOnFeeds.takeIf { it.isNotEmpty() && input.displayPostedOnFeeds }?.map { it.name }?.let { PostedOn(it) },
			canSeeComments = input.canSeeComments,
			isFeatured = feedItem.isFeatured,
		)
	}
}
