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
import di.support.InjectableMember
import feed.AllowReactionsRequest
import feed.FeedItem.Details
import providers.DeltaFormatter
import res.ResourceIds.BankIconSet
import res.ResourceIds.DimenIds
import resources.ResourceProvider

class FeedItemViewDataMapper @InjectableMember constructor(
	private val getScoreOverParUseCase: DeltaFormatter,
	private val getCourseRatingUseCase: GetCourseRatingUseCase,
	private val feedCommentViewDataMapper: FeedCommentViewDataMapper,
	private val dateUtils: TimeFormatter,
	private val resourceProvider: ResourceProvider,
) : Cap<FeedItemWrapper, FeedItemViewData> {
	override fun map(input: FeedItemWrapper): FeedItemViewData {
		val feedItem = input.feedItem
		val elapsedTimeText = dateUtils.formatElapsed(input.feedItem.body.time)
		val timeAndUserName = input.postedBy?.let { postedByName ->
			resourceProvider.getString(DimenIds.timeAndPostedBy, elapsedTimeText, postedByName)
		} ?: elapsedTimeText
		return FeedItemViewData(
			id = feedItem.id,
			body = FeedItemBodyViewData(
				text = feedItem.body.text,
				elapsedTimeText = timeAndUserName,
				postedBy = FeedItemPostedByViewData(
					name = input.publisher ?: feedItem.body.postedBy.name,
					imageUrl = feedItem.body.postedBy.imageUrl,
					userName = feedItem.body.postedBy.username?.takeUnless(String::isBlank)?.let { "@$it" },
				),
			),
			actionName = feedItem.action?.name,
			details = when (val details = feedItem.details) {
				is Details.Generic -> FeedItemDetails.Generic(pictures = details.pictures)
				is Details.Score -> {
					val type = when {
						details.score < details.targetScore -> RoundScoreSummaryTypeViewData(type = DimenIds.scoreBelowTarget, asset = BankIconSet.scoreBelowTargetIcon)
						details.score == details.targetScore -> RoundScoreSummaryTypeViewData(type = DimenIds.scoreOnTarget, asset = BankIconSet.scoreOnTargetIcon)
						else -> RoundScoreSummaryTypeViewData(type = DimenIds.scoreAboveTarget, asset = BankIconSet.scoreAboveTargetIcon)
					}
					val score = RoundSummaryScoreViewData(
						score = details.score.toString(),
						targetScore = details.targetScore.toString(),
						scoreOverPar = getScoreOverParUseCase.formatDelta(details.score, details.targetScore),
						par = details.par.toString(),
						parOverPar = getScoreOverParUseCase.formatDelta(details.score, details.par),
					)
					val game = RoundSummaryGameViewData(
						date = dateUtils.formatSystemZonedDateTime(zonedDateTime = details.date, pattern = "MMM dd"),
						holesPlayed = resourceProvider.getString(DimenIds.holesPlayed, details.holesPlayed),
						courseName = details.courseName,
						coursePar = details.par.toString(),
						yardsText = (details.yards.toString() + " " + DistanceUnit.YARDS.label),
						rating = getCourseRatingUseCase.calculate(details.rating, details.slope),
					)

					FeedItemDetails.Score(
						type = type,
						score = score,
						game = game,
					)
				}
			},
			hasOptions = input.hasOptions,
			reactions = feedItem.reactions?.let { reactions -> Reactions(isLiked = reactions.isLiked, likeCount = reactions.likeCount) }
				.takeIf { feedItem.allowReactionType != AllowReactionsRequest.NONE },
			comments = feedItem.comments?.let { feedComments ->
				Comments(
					profileImage = input.customerProfilePictureUrl,
					allComments = feedComments.comments.map {
						feedCommentViewDataMapper.map(it)
					},
					totalCommentCount = feedComments.totalCommentCount,
				)
			}.takeIf { feedItem.allowReactionType == AllowReactionsRequest.REACTIONS_AND_COMMENTS },
			sharing = Sharing(false).takeIf { input.isSharingEnabled && (feedItem.details is Details.Generic && (feedItem.body.postedBy.customerId == input.customerId || feedItem.body.postedBy.customerId == null)) },
			postedOn = feedItem.postedOnFeeds.takeIf { it.isNotEmpty() && input.displayPostedOnFeeds }?.map { it.name }?.let { PostedOn(it) },
			canComment = input.canSeeComments,
			isFeatured = feedItem.isFeatured,
		)
	}
}
