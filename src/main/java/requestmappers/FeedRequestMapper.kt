/*
 * Builds the backend DTOs for the admin feed calls: fetching a page, adding or updating a post,
 * and adding or removing pictures. Every epoch field is formatted with one shared pattern in the
 * host's timezone. The one exception is the picture upload, whose user date is the device's
 * current time in the device's zone. Two private helpers split a post's link into an action name
 * and a link value, choosing each by the kind of link action.
 */
package requestmappers

import app.core.TimeFormatter
import app.feed.request.AddFeedItemRequest
import app.feed.request.AddPictureToFeedItemRequest
import app.feed.request.FeedItemLink
import app.feed.request.FeedRequest
import app.feed.request.RemovePictureRequest
import app.feed.request.UpdateFeedItemRequest
import com.evsara.admin.networkservice.feed.dto.AddFeedPostRequestDto
import com.evsara.admin.networkservice.feed.dto.UpdateFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.GetFeedItemsRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.edit.AddPictureToFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.edit.RemovePictureFromFeedItemRequestDto

/**
 * Turns the admin feed requests into the backend's DTOs. Dates go out as "yyyy-MM-dd HH:mm" in
 * the host's [timezone]; epochs are in seconds.
 */
object FeedRequestMapper {
    /**
     * Every date field below uses this pattern.
     */
    private const val DATE_FORMAT = "yyyy-MM-dd HH:mm"

    /**
     * A null searchDate sends no date, and filters are always null here.
     */
    fun toGetFeedItemsDto(request: FeedRequest, dateUtils: TimeFormatter, timezone: String) = GetFeedItemsRequestDto(
        searchDate = request.searchDate?.let { dateUtils.formatZonedDateTime(it, timezone, DATE_FORMAT) },
        count = request.count,
        feedId = request.feedId,
        filters = null,
    )

    /**
     * A null link sends neither actionName nor link. A null publish or end epoch goes out as null.
     */
    fun toAddFeedPostDto(request: AddFeedItemRequest, dateUtils: TimeFormatter, timezone: String) = AddFeedPostRequestDto(
        text = request.text,
        actionName = request.link?.actionName(),
        link = request.link?.linkValue(),
        publishDate = request.publishDateEpoch?.let { dateUtils.formatZonedDateTime(it, timezone, DATE_FORMAT) },
        endDate = request.endDateEpoch?.let { dateUtils.formatZonedDateTime(it, timezone, DATE_FORMAT) },
        picture = request.pictures,
        feeds = request.feeds,
        giveawayId = request.giveawayId,
    )

    /** A cleared end date goes out as an empty string, a kept one as null (unchanged). */
    fun toUpdateFeedItemDto(request: UpdateFeedItemRequest, dateUtils: TimeFormatter, timezone: String) = UpdateFeedItemRequestDto(
        id = request.feedItemId,
        text = request.text,
        actionName = request.link?.actionName(),
        link = request.link?.linkValue(),
        publishDate = request.publishDateEpoch?.let { dateUtils.formatZonedDateTime(it, timezone, DATE_FORMAT) },
        endDate = if (request.removeEndDate) "" else request.endDateEpoch?.let { dateUtils.formatZonedDateTime(it, timezone, DATE_FORMAT) },
        pictures = request.images.map { UpdateFeedItemRequestDto.PictureDto(it.url, it.order) },
        feeds = request.feeds,
    )

    /** The user date is the device's current time. */
    fun toAddPictureDto(request: AddPictureToFeedItemRequest, dateUtils: TimeFormatter) = AddPictureToFeedItemRequestDto(
        id = request.feedItemId,
        picture = request.picture,
        order = request.order,
        userDate = dateUtils.formatSystemZonedDateTime(dateUtils.getCurrentEpoch(), DATE_FORMAT),
    )

    /**
     * All the picture URLs go out together in one request.
     */
    fun toRemovePictureDto(request: RemovePictureRequest) = RemovePictureFromFeedItemRequestDto(
        id = request.feedItemId,
        pictureUrl = request.pictureUrls,
    )

    /** A URL link sends its own name; an in-app one sends its type's name. */
    private fun FeedItemLink.actionName(): String? = when (val action = data) {
        is FeedItemLink.FeedItemLinkAction.Url -> action.actionName
        is FeedItemLink.FeedItemLinkAction.NoArguments -> action.type.name
        is FeedItemLink.FeedItemLinkAction.Id -> action.type.name
        is FeedItemLink.FeedItemLinkAction.Time -> action.type.name
        // A link without action data gives null for both the name and the value.
        null -> null
    }

    /**
     * The value depends on the kind of action: the URL itself; the type's numeric value;
     * "typeValue/id" for an id action (a type value of 3 and id 42 give "3/42"); or
     * "typeValue/timestamp" for a time action.
     */
    private fun FeedItemLink.linkValue(): String? = when (val action = data) {
        is FeedItemLink.FeedItemLinkAction.Url -> action.url
        is FeedItemLink.FeedItemLinkAction.NoArguments -> action.type.value.toString()
        is FeedItemLink.FeedItemLinkAction.Id -> "${action.type.value}/${action.value}"
        is FeedItemLink.FeedItemLinkAction.Time -> "${action.type.value}/${action.timestamp}"
        null -> null
    }
}
