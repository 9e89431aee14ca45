/*
 * Implements the feed repository on top of the admin feed API. Each operation turns a domain
 * request into a DTO, calls AdminFeedApi, passes the response through processDto, and maps the
 * result back to domain models. Every public operation runs inside withContext on the IO
 * dispatcher from DispatcherProvider. Subclasses supply the facility timezone through an abstract
 * hook, and the mappers combine it with the shared TimeFormatter to convert dates in both
 * directions. Active giveaways are read through a cache data source rather than straight from the
 * API.
 */
package feed.repository

import app.feed.api.AdminFeedApi
import app.cache.datasource.CacheDataSource
import com.evsara.admin.networkservice.feed.dto.UpdateFeedItemRequestDto
import com.evsara.shared.common.facility.dto.CourseDto
import com.evsara.shared.networkservice.common.models.dto.feed.DeleteFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemPictureDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemsDto
import com.evsara.shared.networkservice.common.models.dto.feed.edit.AddUpdateFeedItemDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.AddCommentOrReactionDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemFeedbackResponseDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.GetFeedItemFeedbackRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.RemoveCommentOrReactionDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.SetAllowFeedReactionsRequestDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto
import app.core.TimeFormatter
import dispatchers.DispatcherProvider
import feed.Feed
import feed.FeedComment
import feed.FeedItem
import feed.FeedItemFeedback
import giveaway.mappers.toGiveaways
import app.giveaway3.Giveaway
import kotlinx.coroutines.withContext
import feed.mappers.mapFeedbackResponse
import feed.mappers.toFeedItem
import feed.mappers.toFeedItems
import app.result2.processDto
import requestmappers.FeedRequestMapper
import app.feed.request.AddCommentRequest
import app.feed.request.AddFeedItemRequest
import app.feed.request.AddPictureToFeedItemRequest
import app.feed.request.AddPostReactionRequest
import app.feed.request.DeleteFeedItemRequest
import app.feed.request.FeedReactionRequest
import app.feed.request.FeedRequest
import app.feed.request.RemoveCommentRequest
import app.feed.request.RemovePictureRequest
import app.feed.request.SetAllowReactionsRequest
import app.feed.request.UpdateFeaturedFeedItemRequest
import app.feed.request.UpdateFeedItemRequest

/**
 * The API and the giveaway cache are protected so subclasses can reach them, while the formatter
 * and the dispatcher provider stay private to the shared flows below.
 */
abstract class BaseFeedRepository(
    protected val feedService: AdminFeedApi,
    protected val giveawaysCacheDataSource: CacheDataSource<GiveawaysDto>,
    private val dateUtils: TimeFormatter,
    private val dispatcherProvider: DispatcherProvider
) : FeedRepository {

    /**
     * Every date conversion in this class takes the timezone string returned here. It runs inside
     * the caller's withContext, so it executes on the IO dispatcher.
     */
    abstract suspend fun getTimezone(facilityId: Int): String

    abstract suspend fun getCourses(facilityId: Int): List<CourseDto>

    override suspend fun getFeed(facilityId: Int, request: FeedRequest): Feed =
        withContext(dispatcherProvider.io()) {
            // The timezone is fetched before any mapping because both the outgoing request DTO and
            // the returned items are converted with it.
            val timezone = getTimezone(facilityId)
            val requestDto = FeedRequestMapper.toGetFeedItemsDto(request, dateUtils, timezone)
            val result = feedService.getFeedItems(facilityId, requestDto).processDto<FeedItemsDto>()
            return@withContext result.toFeedItems(dateUtils, timezone)
        }


    /**
     * Follows the same steps as getFeed. Only the API endpoint differs; the request mapping and
     * result mapping are identical.
     */
    override suspend fun getScheduledFeed(facilityId: Int, request: FeedRequest): Feed =
        withContext(dispatcherProvider.io()) {
            val timezone = getTimezone(facilityId)
            val requestDto = FeedRequestMapper.toGetFeedItemsDto(request, dateUtils, timezone)
            val result = feedService.getScheduledFeedItems(facilityId, requestDto).processDto<FeedItemsDto>()
            return@withContext result.toFeedItems(dateUtils, timezone)
        }

    override suspend fun addFeedItem(request: AddFeedItemRequest): FeedItem =
        withContext(dispatcherProvider.io()) {
            val timezone = getTimezone(request.facilityId)
            // The same mapped DTO is sent whichever endpoint is chosen below.
            val addFeedPostRequest = FeedRequestMapper.toAddFeedPostDto(request, dateUtils, timezone)
            // Items tied to a giveaway use their own endpoint
            val result = if (request.giveawayId != null) {
                feedService.addGiveawayPost(request.facilityId, addFeedPostRequest)
            } else {
                feedService.addGenericPost(request.facilityId, addFeedPostRequest)
            }.processDto<AddUpdateFeedItemDto>()
            // The response's item is nullable. A missing item becomes an IllegalStateException, so
            // callers never receive a null FeedItem.
            return@withContext result.item?.toFeedItem(dateUtils, timezone)
                ?: throw IllegalStateException("Couldn't parse the feed item")
        }

    override suspend fun updateFeaturedFeedItem(request: UpdateFeaturedFeedItemRequest): FeedItem =
        withContext(dispatcherProvider.io()) {
            val timezone = getTimezone(request.facilityId)
            // Only the item id and the featured flag are set, so this call changes nothing but the
            // featured state.
            val dto = UpdateFeedItemRequestDto(request.itemId, isFeatured = request.featured)
            val result =
                feedService.updateFeedItem(request.facilityId, dto)
                    .processDto<AddUpdateFeedItemDto>()
            return@withContext result.item?.toFeedItem(dateUtils, timezone)
                ?: throw IllegalStateException("Couldn't parse the feed item")
        }

    override suspend fun updateFeedItem(request: UpdateFeedItemRequest): FeedItem =
        withContext(dispatcherProvider.io()) {
            val timezone = getTimezone(request.facilityId)
            val updateRequest = FeedRequestMapper.toUpdateFeedItemDto(request, dateUtils, timezone)
            // A request that carries a giveaway id goes to the giveaway endpoint, mirroring the
            // split in addFeedItem.
            val result = if (request.giveawayId != null) {
                feedService.updateGiveawayPost(request.facilityId, updateRequest)
            } else {
                feedService.updateFeedItem(request.facilityId, updateRequest)
            }.processDto<AddUpdateFeedItemDto>()
            return@withContext result.item?.toFeedItem(dateUtils, timezone)
                ?: throw IllegalStateException("Couldn't parse the feed item")
        }

    override suspend fun deleteFeedItem(request: DeleteFeedItemRequest): Unit =
        withContext(dispatcherProvider.io()) {
            val dto = DeleteFeedItemRequestDto(request.itemId)
            // The response content is thrown away and the function returns Unit. The response is
            // still passed through processDto, typed as Any.
            feedService.removeFeedItem(request.facilityId, dto).processDto<Any>()
        }

    override suspend fun addPictureToItem(request: AddPictureToFeedItemRequest): String =
        withContext(dispatcherProvider.io()) {
            // No timezone is looked up here. The picture mapper only receives the formatter.
            val requestDto = FeedRequestMapper.toAddPictureDto(request, dateUtils)
            val result =
                feedService.addPictureToItem(request.facilityId, requestDto)
                    .processDto<FeedItemPictureDto>()
            // Returns just the uploaded picture's URL rather than a refreshed item, and throws
            // when the URL is missing.
            return@withContext result.pictureUrl ?: throw IllegalStateException("Couldn't parse the picture url")
        }

    override suspend fun removePictureFromItem(request: RemovePictureRequest): FeedItem =
        withContext(dispatcherProvider.io()) {
            val removeRequest = FeedRequestMapper.toRemovePictureDto(request)
            val result = feedService.removePictureFromItem(request.facilityId, removeRequest)
                .processDto<AddUpdateFeedItemDto>()
            // Because of the safe call, getTimezone is only evaluated when the response contains
            // an item. It also runs after the network call, unlike the methods above.
            return@withContext result.item?.toFeedItem(dateUtils, getTimezone(request.facilityId))
                ?: throw IllegalStateException("Couldn't parse the feed item")
        }

    override suspend fun getFeedItemFeedback(request: FeedReactionRequest): FeedItemFeedback =
        withContext(dispatcherProvider.io()) {
            val feedback = feedService.getItemFeedback(
                request.facilityId,
                GetFeedItemFeedbackRequestDto(request.feedItemId)
            ).processDto<FeedItemFeedbackResponseDto>()
            // The timezone lookup happens after the API call has returned.
            return@withContext mapFeedbackResponse(feedback, dateUtils, getTimezone(request.facilityId))
        }

    override suspend fun addReaction(request: AddPostReactionRequest): Unit =
        withContext(dispatcherProvider.io()) {
            val type = request.reactionType.value
            // The timestamp uses the system zone, not the facility timezone from getTimezone, and
            // is formatted to minute precision with the pattern "yyyy-MM-dd HH:mm".
            val systemTimeNow = dateUtils.formatSystemZonedDateTime(dateUtils.getCurrentEpoch(), "yyyy-MM-dd HH:mm")
            // Comments and reactions share one DTO. Here the text slot is null and the reaction
            // type is set; addComment fills the same DTO the other way round.
            val addRequest = AddCommentOrReactionDto(request.feedItemId, null, type, systemTimeNow)
            // The response is typed as feedback, but it is not mapped or returned.
            feedService.addCommentOrReaction(request.facilityId, addRequest).processDto<FeedItemFeedbackResponseDto>()
        }


    override suspend fun removeReaction(request: FeedReactionRequest): Unit =
        withContext(dispatcherProvider.io()) {
            // Passes null where removeComment passes a comment id. Everything else about the call
            // is the same as in removeComment.
            val removeRequest = RemoveCommentOrReactionDto(request.feedItemId, null)
            feedService.removeCommentOrReaction(request.facilityId, removeRequest)
                .processDto<FeedItemFeedbackResponseDto>()
        }

    override suspend fun setAllowReactionsType(request: SetAllowReactionsRequest): Unit =
        withContext(dispatcherProvider.io()) {
            // The allow type is sent as its raw value.
            val dto = SetAllowFeedReactionsRequestDto(request.feedItemId, request.allowType.value)
            feedService.setAllowReactions(request.facilityId, dto).processDto<Any>()
        }

    override suspend fun addComment(request: AddCommentRequest): List<FeedComment> =
        withContext(dispatcherProvider.io()) {
            // Uses the same system-zone timestamp format as addReaction.
            val systemTimeNow = dateUtils.formatSystemZonedDateTime(dateUtils.getCurrentEpoch(), "yyyy-MM-dd HH:mm")
            val addRequest = AddCommentOrReactionDto(request.feedItemId, request.text, null, systemTimeNow)
            val updatedFeedbackResponse = feedService.addCommentOrReaction(request.facilityId, addRequest)
                .processDto<FeedItemFeedbackResponseDto>()
            // The whole feedback response is mapped, but only the comments list is returned.
            val updatedFeedback = mapFeedbackResponse(updatedFeedbackResponse, dateUtils, getTimezone(request.facilityId))
            return@withContext updatedFeedback.comments
        }

    override suspend fun removeComment(request: RemoveCommentRequest): List<FeedComment> =
        withContext(dispatcherProvider.io()) {
            // Unlike removeReaction, this sends the comment id, and the refreshed feedback comes
            // back to be mapped.
            val removeCommentRequest = RemoveCommentOrReactionDto(request.feedItemId, request.commentId)
            val updatedFeedbackResponse = feedService.removeCommentOrReaction(request.facilityId, removeCommentRequest)
                .processDto<FeedItemFeedbackResponseDto>()
            val updatedFeedback = mapFeedbackResponse(updatedFeedbackResponse, dateUtils, getTimezone(request.facilityId))
            return@withContext updatedFeedback.comments
        }

    override suspend fun getActiveGiveaways(facilityId: Int): List<Giveaway> =
        withContext(dispatcherProvider.io()) {
            // The API fetch is wrapped in a lambda and handed to the cache data source's getData,
            // which decides when the lambda runs.
            val result = giveawaysCacheDataSource.getData({
                feedService
                    .getActiveGiveaways(facilityId)
                    .processDto<GiveawaysDto>()
            })
            // A null giveaways list in the DTO yields an empty list instead of an error.
            return@withContext result.giveaways
                ?.toGiveaways(dateUtils)
                ?: emptyList()
        }
}
