/*
 * Maps feed data in both directions between domain models and network DTOs. Outgoing request
 * models become request DTOs, with dates formatted as "yyyy-MM-dd HH:mm" in the caller's timezone.
 * Incoming DTOs become domain models through toFeedItem, which relies on toPostedBy,
 * toFeedDetails, mapComment from the feedback mappers and LinkFactory. toFeedItem and
 * toFeedDetails return null for records they cannot represent, and the list mappers drop those
 * records with mapNotNull. Missing scalar fields are replaced with zero, empty or enum defaults.
 */
package feed.mappers

import app.buddy2.BuddyStatus
import app.core.TimeFormatter
import com.evsara.shared.networkservice.common.models.dto.feed.AddFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedDetailsDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemPostedByDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemResponseDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemsDto
import com.evsara.shared.networkservice.common.models.dto.feed.GetFeedItemsRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.GetProfileFeedItemsRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.UpdateFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.edit.AddPictureToFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.edit.RemovePictureFromFeedItemRequestDto
import feed.AddFeedItemRequest
import feed.AddPictureToFeedItemRequest
import feed.AllowReactionsRequest
import feed.EntityType
import feed.Feed
import feed.Feed2
import feed.FeedItem
import feed.FeedItemType
import feed.FeedPostedBy
import feed.FeedQuery
import feed.FeedQueryId
import feed.FeedRequest
import feed.ReactionType
import feed.RemovePictureFromFeedItemRequest
import feed.SingleFeedItem
import feed.UpdateFeedItemRequest

/**
 * This is the fallback poster for items and comments that arrive without a poster, with every
 * field empty or null.
 */
internal fun emptyPostedBy() = FeedPostedBy(name = "", imageUrl = "", customerId = null, entity = null, username = null)

internal fun AddFeedItemRequest.toAddFeedItemRequest() =
    AddFeedItemRequestDto(
        text = text,
        picture = pictures,
        null,
    )

/**
 * searchDate is formatted only when present. A null filter leaves filters null instead of sending
 * an empty Filters.
 */
internal fun FeedRequest.toGetFeedItemsRequest(
    dateUtils: TimeFormatter,
    timezone: String,
) = GetFeedItemsRequestDto(
    searchDate = searchDate?.let { dateUtils.formatZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm") },
    count = count,
    filters = filter?.let { GetFeedItemsRequestDto.Filters(it.value) },
)

/**
 * The id variant picks the DTO field to fill: a Numeric id sets id, a Named id sets customerId,
 * and the other field stays null.
 */
internal fun FeedQuery.toGetProfileFeedItemsRequest(
    dateUtils: TimeFormatter,
    timezone: String,
) = GetProfileFeedItemsRequestDto(
    id = (id as? FeedQueryId.Numeric)?.value,
    customerId = (id as? FeedQueryId.Named)?.value,
    type = cursor.value,
    searchDate = searchDate?.let { dateUtils.formatZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm") },
    count = count,
)

internal fun UpdateFeedItemRequest.toUpdateFeedItemRequest() =
    UpdateFeedItemRequestDto(
        id = id,
        text = text,
    )

/**
 * userDate is the current time, taken when the mapper runs and formatted in the system zone rather
 * than a passed-in timezone.
 */
internal fun AddPictureToFeedItemRequest.toAddPictureRequest(dateUtils: TimeFormatter) =
    AddPictureToFeedItemRequestDto(
        id = feedItemId,
        picture = picture,
        order = order,
        userDate = dateUtils.formatSystemZonedDateTime(dateUtils.getCurrentEpoch(), "yyyy-MM-dd HH:mm"),
    )

internal fun RemovePictureFromFeedItemRequest.toRemovePictureRequest() =
    RemovePictureFromFeedItemRequestDto(
        id = feedItemId,
        pictureUrl = pictureUrl,
    )

/**
 * The result is null when id or name is missing. A type string that is missing or matches no
 * Feed2.Type value falls back to FACILITY.
 */
internal fun FeedDetailsDto.toFeedDetails(): Feed2? {
    val intfeedId = id ?: return null
    return Feed2(
        id = intfeedId,
        name = name ?: return null,
        imageUrl = imageUrl.orEmpty(),
        type =
            type?.let { type ->
                Feed2.Type.entries.find { it.value == type }
            } ?: Feed2.Type.FACILITY,
    )
}

internal fun FeedItemDto.toFeedItem(
    dateUtils: TimeFormatter,
    timezone: String,
): FeedItem? {
    // fromValue yields null for an unrecognised type string, and the when below turns that into a
    // dropped item.
    val itemType = FeedItemType.fromValue(type)
    return FeedItem(
        id = id ?: 0,
        details =
            when (itemType) {
                // This return leaves toFeedItem entirely, so an unknown type makes the whole item
                // null and list callers skip it.
                null -> return null
                // GENERIC and GIVEAWAY share the same details shape. The giveaway link is carried
                // separately in giveawayId.
                FeedItemType.GENERIC,
                FeedItemType.GIVEAWAY,
                ->
                    FeedItem.Details.Generic(
                        pictures = pictures ?: emptyList(),
                    )
                // A SCORE item without a score block is discarded through return null. Any missing
                // numbers inside the block default to zero.
                FeedItemType.SCORE ->
                    score?.let { score ->
                        FeedItem.Details.Score(
                            date = score.midaZo?.let { dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm") } ?: 0L,
                            holesPlayed = score.holes ?: 0,
                            teeBoxName = score.teeBox ?: "",
                            courseName = score.courseName ?: "",
                            score = score.score ?: 0,
                            targetScore = score.targetScore ?: 0,
                            par = score.par ?: 0,
                            yards = score.totalYards ?: 0,
                            slope = score.slope ?: 0.0,
                            rating = score.rating ?: 0.0,
                        )
                    } ?: return null
            },
        body =
            FeedItem.Body(
                text = text ?: "",
                date = publishDate?.let { dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm") } ?: 0L,
                postedBy = postedByDto?.toPostedBy() ?: emptyPostedBy(),
            ),
        action = LinkFactory.createLink(linkType, link, actionName),
        expiryDate = endDate?.let { dateUtils.parseZonedDateTime(it, timezone, "yyyy-MM-dd HH:mm") },
        reactions =
            itemFeedbackDto?.let {
                // Reactions need both a feedback block and a reactions setting other than NONE. An
                // unrecognised setting counts as disallowed.
                FeedItem.Reactions(
                    likeCount = it.reactions?.like ?: 0,
                    isLiked = ReactionType.fromValue(it.hasReaction) == ReactionType.LIKE,
                )
            }.takeUnless {
                AllowReactionsRequest.fromValue(allowReactionType).let { allowed ->
                    allowed == null || allowed == AllowReactionsRequest.NONE
                }
            },
        comments =
            itemFeedbackDto?.let {
                // Comments survive only under REACTIONS_AND_COMMENTS. For example, a
                // reactions-only setting keeps likeCount and isLiked but leaves comments null.
                FeedItem.Comments(
                    comments = it.comments?.map { mapComment(it, dateUtils, timezone) } ?: emptyList(),
                    totalCommentCount = it.numberOfComments ?: 0,
                )
            }.takeIf {
                AllowReactionsRequest.fromValue(allowReactionType) == AllowReactionsRequest.REACTIONS_AND_COMMENTS
            },
        allowReactionType = allowReactionType.let { AllowReactionsRequest.fromValue(it) } ?: AllowReactionsRequest.NONE,
        isFeatured = isFeatured ?: false,
        postedOnFeeds = postedOnFeeds?.mapNotNull { it.toFeedDetails() } ?: emptyList(),
        giveawayId = giveaway?.id,
    )
}

/**
 * The entity follows a fixed priority of facilityId, then aggId, then feedId. With both facilityId
 * 5 and feedId 9 set, the result is FACILITY 5. With none of the three set, entity is null.
 */
internal fun FeedItemPostedByDto.toPostedBy(): FeedPostedBy {
    // Copying the properties into locals allows the null checks below to smart-cast them to
    // non-null ids.
    val facilityId = facilityId
    val aggId = aggId
    val feedId = feedId
    return FeedPostedBy(
        name = name ?: "",
        imageUrl = imageUrl ?: "",
        customerId = customerId,
        entity =
            if (facilityId != null) {
                FeedPostedBy.Entity(id = facilityId, type = EntityType.FACILITY)
            } else if (aggId != null) {
                FeedPostedBy.Entity(id = aggId, type = EntityType.AGGREGATOR)
            } else if (feedId != null) {
                FeedPostedBy.Entity(id = feedId, type = EntityType.GENERIC)
            } else {
                null
            },
        username = username,
    )
}

/**
 * The result is null when the wrapper has no item or the item cannot be mapped. A missing buddy
 * status becomes NOT_BUDDIES.
 */
internal fun FeedItemResponseDto.toFeedItemResponse(
    dateUtils: TimeFormatter,
    timezone: String,
): SingleFeedItem? {
    val item = item ?: return null
    val feedItem = item.toFeedItem(dateUtils, timezone) ?: return null
    return SingleFeedItem(
        feedItem = feedItem,
        buddyStatus = buddyStatus?.let { BuddyStatus.fromValue(it) } ?: BuddyStatus.NOT_BUDDIES,
    )
}

/**
 * Regular and featured lists are mapped independently. Unmappable entries are silently dropped,
 * and a null list becomes empty.
 */
internal fun FeedItemsDto.toFeedItems(
    dateUtils: TimeFormatter,
    timezone: String,
) = Feed(
    items = items?.mapNotNull { it.toFeedItem(dateUtils, timezone) } ?: emptyList(),
    featuredItems = featuredItems?.mapNotNull { it.toFeedItem(dateUtils, timezone) } ?: emptyList(),
)
