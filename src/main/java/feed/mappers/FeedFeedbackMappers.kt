/*
 * Turns the comment and feedback DTOs of a feed item into the domain FeedComment and
 * FeedItemFeedback. Each path hands every single comment to mapComment, which parses timestamps as
 * "yyyy-MM-dd HH:mm" in the given timezone. Missing fields become defaults, except in
 * mapFeedbackResponse.
 */
package feed.mappers

import app.core.TimeFormatter
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemCommentDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemCommentsDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemFeedbackDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemFeedbackResponseDto
import feed.FeedComment
import feed.FeedItemFeedback

/**
 * A null comments list gives an empty result rather than an error.
 */
internal fun mapComments(
    dto: FeedItemCommentsDto,
    dateUtils: TimeFormatter,
    timezone: String,
): List<FeedComment> = dto.comments?.map { mapComment(it, dateUtils, timezone) } ?: emptyList()

/**
 * A missing id becomes 0, a missing timestamp 0L, missing text "", and a missing poster the blank
 * poster from emptyPostedBy.
 */
internal fun mapComment(
    dto: FeedItemCommentDto,
    dateUtils: TimeFormatter,
    timezone: String,
): FeedComment =
    FeedComment(
        id = dto.id ?: 0,
        postedBy = dto.postedByDto?.toPostedBy() ?: emptyPostedBy(),
        time = dto.timestamp?.let { dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm") } ?: 0L,
        text = dto.text ?: "",
    )

internal fun mapFeedback(
    dto: FeedItemFeedbackDto?,
    dateUtils: TimeFormatter,
    timezone: String,
): FeedItemFeedback =
    FeedItemFeedback(
        comments = dto?.comments?.map { mapComment(it, dateUtils, timezone) } ?: emptyList(),
    )

/**
 * A null feedback block throws IllegalStateException instead of falling back to an empty
 * FeedItemFeedback.
 */
internal fun mapFeedbackResponse(
    dto: FeedItemFeedbackResponseDto,
    dateUtils: TimeFormatter,
    timezone: String,
): FeedItemFeedback =
    dto.feedback?.let { mapFeedback(it, dateUtils, timezone) } ?: throw IllegalStateException("Item feedback can't be null")
