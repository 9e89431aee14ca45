/*
 * Implements the feed repository as a thin layer over FeedService. Each call builds a request DTO,
 * makes the service call, unwraps the response with process(), and maps it back to a domain model
 * using DateUtils and the host locale. Posting a picture, posting a score, commenting and reacting
 * also pass the response's yards info to YardRewardsProcessor, each with its own DelayInfo level
 * and reward source. Two methods share SharedSessionDataStore: one writes only when observeToken
 * has no first value, and the other reads that value and resets the store.
 */
package repository.feed

import com.evsara.shared.networkservice.common.models.dto.feed.AddScoreToFeedRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.DeleteFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.GetFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.AddCommentOrReactionDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.GetFeedItemFeedbackRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.RemoveCommentOrReactionDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.ReportItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.SetAllowFeedReactionsRequestDto
import com.evsara.shared.repository.feed.models.CustomersNotBuddiesException
import context.HostEntityContextProvider
import dates.DateUtils
import dispatchers.DispatcherProvider
import errors.ApiErrorMapper
import injection.Injected
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext
import mappers.mapFeedbackResponse
import mappers.toAddFeedItemRequest
import mappers.toAddPictureRequest
import mappers.toFeedItem
import mappers.toFeedItemResponse
import mappers.toFeedItems
import mappers.toGetFeedItemsRequest
import mappers.toGetProfileFeedItemsRequest
import mappers.toRemovePictureRequest
import mappers.toUpdateFeedItemRequest
import feed.AddFeedItemRequest
import feed.AddPictureToFeedItemRequest
import models.AddReactionRequest
import feed.AllowReactionsRequest
import feed.FeedComment
import feed.FeedItem
import feed.FeedItemFeedback
import feed.FeedQuery
import models.FeedQueryResult
import feed.FeedRequest
import feed.RemovePictureFromFeedItemRequest
import models.ReportReason
import feed.SingleFeedItem
import feed.UpdateFeedItemRequest
import network.FeedService
import result.process
import rewards.YardRewardsProcessor
import session.SharedSessionDataStore
import yardevents.toRewardSource
import yardmappers.toDelayInfo
import app.yards4.DelayInfo
import app.yards4.YardEventType

/**
 * Every override wraps its work in withContext(dispatcherProvider.io()), so callers may invoke
 * these suspend functions from any dispatcher. Errors from process() propagate unchanged unless a
 * method supplies its own error handler.
 */
internal class FeedRepositoryImplementation @Injected constructor(
    private val feedService: FeedService,
    private val dateUtils: DateUtils,
    private val hostEntityContextProvider: HostEntityContextProvider,
    private val yardRewardsProcessor: YardRewardsProcessor,
    private val dispatcherProvider: DispatcherProvider,
    private val sharedSessionDataStore: SharedSessionDataStore,
) : FeedRepository {

    /**
     * Returns the created item mapped with the host locale. A response whose item is null makes
     * the method throw IllegalStateException instead of returning.
     */
    override suspend fun addFeedItem(request: AddFeedItemRequest): FeedItem = withContext(dispatcherProvider.io()) {
        val dto = request.toAddFeedItemRequest()
        val serverResult = feedService.addFeedItem(dto).process()
        serverResult
            .item
            ?.toFeedItem(dateUtils, hostEntityContextProvider.getLocale())
            ?: throw IllegalStateException("Couldn't parse the feed item")
    }

    /**
     * The response is discarded, so this call only matters for its side effect and any error that
     * process() throws.
     */
    override suspend fun setAllowReactionsType(itemId: Int, request: AllowReactionsRequest) {
        withContext(dispatcherProvider.io()) {
            feedService.setAllowFeedReactions(
                SetAllowFeedReactionsRequestDto(
                    itemId = itemId,
                    allowType = request.allowType,
                ),
            ).process()
        }
    }

    /**
     * Always reports with ReportReason.UNKNOWN and null as the second argument. It builds the same
     * DTO shape as reportPost and differs only in the service endpoint it calls.
     */
    override suspend fun reportComment(itemId: Int) {
        withContext(dispatcherProvider.io()) {
            feedService
                .reportComment(
                    ReportItemRequestDto(
                        ReportReason.UNKNOWN.value,
                        null,
                        itemId,
                    ),
                ).process()
        }
    }

    /**
     * firstOrNull takes only the first emission of observeToken. If that emission is null, or the
     * flow completes without emitting, setTimestamp is called with itemId. Any non-null first
     * value makes the method return early.
     */
    override suspend fun saveFeedPostSharedDetails(itemId: Int) = withContext(dispatcherProvider.io()) {
        // An id that is already stored is kept
        if (sharedSessionDataStore.observeToken().firstOrNull() != null) return@withContext
        sharedSessionDataStore.setTimestamp(itemId)
    }

    /**
     * Follows the same map, process and convert path as addFeedItem, and throws the same exception
     * when the returned item is null.
     */
    override suspend fun updateFeedItem(request: UpdateFeedItemRequest): FeedItem =
        withContext(dispatcherProvider.io()) {
            val dto = request.toUpdateFeedItemRequest()
            val serverResult = feedService.updateFeedItem(dto).process()
            serverResult
                .item
                ?.toFeedItem(dateUtils, hostEntityContextProvider.getLocale())
                ?: throw IllegalStateException("Couldn't parse the feed item")
        }

    /**
     * Returns the item as the server sends it after the picture is removed, or throws when the
     * response carries no item.
     */
    override suspend fun removePictureFromItem(request: RemovePictureFromFeedItemRequest): FeedItem =
        withContext(dispatcherProvider.io()) {
            val dto = request.toRemovePictureRequest()
            val serverResult = feedService.removePictureFromItem(dto).process()
            serverResult
                .item
                ?.toFeedItem(dateUtils, hostEntityContextProvider.getLocale())
                ?: throw IllegalStateException("Couldn't parse the feed item")
        }

    /**
     * The locale is read once and used both to build the request and to map each returned item.
     */
    override suspend fun getProfileFeed(request: FeedQuery): List<FeedItem> =
        withContext(dispatcherProvider.io()) {
            val timezone = hostEntityContextProvider.getLocale()
            feedService
                .getProfileFeed(request.toGetProfileFeedItemsRequest(dateUtils, timezone))
                .process { errorDto ->
                    // Error code 123 gets its own exception
                    if (errorDto.number == 123) {
                        throw CustomersNotBuddiesException(errorDto.number, errorDto.description)
                    }
                    // Any error number other than 123 goes through ApiErrorMapper. Both branches
                    // throw, so this handler never returns normally. A null items list yields an
                    // empty list, and mapNotNull drops entries that toFeedItem maps to null.
                    throw ApiErrorMapper.map(errorDto)
                }
                .items
                ?.mapNotNull { it.toFeedItem(dateUtils, timezone) }
                ?: emptyList()
        }

    /**
     * Returns only the uploaded picture's URL. The reward is submitted before pictureUrl is
     * checked, so a null URL throws after the submission has happened.
     */
    override suspend fun addPictureToItem(request: AddPictureToFeedItemRequest): String =
        withContext(dispatcherProvider.io()) {
            val dto = request.toAddPictureRequest(dateUtils)
            val serverResult = feedService
                .addPictureToItem(dto)
                .process()
            // Picture posts use the MEDIUM delay level together with the MAKE_POST reward source,
            // the same pairing used by addScoreToFeed.
            val delayInfo = serverResult.yardsInfo.toDelayInfo(
                DelayInfo.Level.MEDIUM
            )
            yardRewardsProcessor.submitScoreEntry(delayInfo, YardEventType.MAKE_POST.toRewardSource())
            serverResult.pictureUrl ?: throw IllegalStateException("Couldn't parse the picture url")
        }

    /**
     * Sends a comment with a null reaction on the shared comment-or-reaction endpoint. createdAt
     * is the current epoch formatted to minute precision with no seconds.
     */
    override suspend fun addComment(itemId: Int, text: String): List<FeedComment> =
        withContext(dispatcherProvider.io()) {
            val serverResult = feedService
                .addCommentOrReaction(
                    AddCommentOrReactionDto(
                        itemId = itemId,
                        comment = text,
                        reaction = null,
                        createdAt = dateUtils.formatSystemZonedDateTime(
                            dateUtils.getCurrentEpoch(),
                            "yyyy-MM-dd HH:mm"
                        )
                    )
                )
                .process()
            // Comments use the NONE delay level with the FEED_COMMENT source. The method returns
            // the full comment list from the mapped feedback, not just the new comment.
            yardRewardsProcessor.submitScoreEntry(serverResult.yardsInfo.toDelayInfo(DelayInfo.Level.NONE), YardEventType.FEED_COMMENT.toRewardSource())
            serverResult.mapFeedbackResponse(dateUtils, hostEntityContextProvider.getLocale()).comments
        }

    /**
     * Returns the item's comment list from the feedback response sent back after removal.
     */
    override suspend fun removeComment(itemId: Int, commentId: Int): List<FeedComment> =
        withContext(dispatcherProvider.io()) {
            val dto = RemoveCommentOrReactionDto(
                itemId = itemId,
                commentId = commentId,
            )
            feedService
                .removeCommentOrReaction(dto)
                .process()
                .mapFeedbackResponse(dateUtils, hostEntityContextProvider.getLocale())
                .comments
        }

    /**
     * Builds the same report DTO as reportComment, with the UNKNOWN reason and a null second
     * field, but sends it to the post-report endpoint.
     */
    override suspend fun reportPost(itemId: Int) {
        withContext(dispatcherProvider.io()) {
            feedService.reportPost(
                ReportItemRequestDto(
                    ReportReason.UNKNOWN.value,
                    null,
                    itemId,
                ),
            ).process()
        }
    }

    /**
     * Uses the same endpoint as addComment, with comment set to null and the reaction value filled
     * in instead.
     */
    override suspend fun addReaction(itemId: Int, reaction: AddReactionRequest) {
        withContext(dispatcherProvider.io()) {
            val serverResult = feedService
                .addCommentOrReaction(
                    AddCommentOrReactionDto(
                        itemId = itemId,
                        comment = null,
                        reaction = reaction.reaction,
                        createdAt = dateUtils.formatSystemZonedDateTime(
                            dateUtils.getCurrentEpoch(),
                            "yyyy-MM-dd HH:mm"
                        )
                    )
                )
                .process()
            // Likes use the NONE delay level with the FEED_LIKE source.
            yardRewardsProcessor.submitScoreEntry(serverResult.yardsInfo.toDelayInfo(DelayInfo.Level.NONE), YardEventType.FEED_LIKE.toRewardSource())
            // This becomes the value of the withContext block, but the method's return type is
            // Unit, so the caller never receives it.
            serverResult
        }
    }

    /**
     * A null commentId is what separates reaction removal from removeComment, which calls the same
     * endpoint with a comment id.
     */
    override suspend fun removeReaction(itemId: Int) {
        withContext(dispatcherProvider.io()) {
            feedService.removeCommentOrReaction(
                RemoveCommentOrReactionDto(
                    itemId = itemId,
                    commentId = null,
                ),
            ).process()
        }
    }

    /**
     * If toFeedItemResponse yields null, the method throws and the message includes the requested
     * id.
     */
    override suspend fun getFeedItem(itemId: Int): SingleFeedItem = withContext(dispatcherProvider.io()) {
        feedService
            .getFeedItem(
                GetFeedItemRequestDto(
                    feedItemId = itemId,
                ),
            )
            .process()
            .toFeedItemResponse(dateUtils, hostEntityContextProvider.getLocale())
            ?: throw IllegalStateException("Unable to parse feed item with id: $itemId")
    }

    /**
     * Maps the whole feedback response, not only its comments list as addComment and removeComment
     * do.
     */
    override suspend fun getFeedItemFeedback(itemId: Int): FeedItemFeedback = withContext(dispatcherProvider.io()) {
        val dto = GetFeedItemFeedbackRequestDto(
            itemId = itemId,
        )

        val serverResult = feedService.getFeedItemFeedback(dto).process()

        serverResult.mapFeedbackResponse(dateUtils, hostEntityContextProvider.getLocale())
    }

    /**
     * Only the item id is sent, and the response is discarded after process() checks it for
     * errors.
     */
    override suspend fun deleteFeedItem(itemId: Int) {
        withContext(dispatcherProvider.io()) {
            val dto = DeleteFeedItemRequestDto(
                feedItemId = itemId
            )
            feedService.deleteFeedItem(dto).process()
        }
    }

    /**
     * The rewards payload is read from the response's info field here, where the picture, comment
     * and reaction calls read yardsInfo.
     */
    override suspend fun addScoreToFeed(roundId: Int) {
        withContext(dispatcherProvider.io()) {
            val yardsDto = AddScoreToFeedRequestDto(
                roundId = roundId,
                createdAt = dateUtils.formatSystemZonedDateTime(dateUtils.getCurrentEpoch(), "yyyy-MM-dd HH:mm")
            )
            val serverResult = feedService.addScoreToFeed(yardsDto).process()

            val delayInfo = serverResult.info.toDelayInfo(DelayInfo.Level.MEDIUM)
            yardRewardsProcessor.submitScoreEntry(delayInfo, YardEventType.MAKE_POST.toRewardSource())
        }
    }

    // Returns the stored id, clearing it when present
    override suspend fun handleFeedPostSharedDetails(): Int? =
        withContext(dispatcherProvider.io()) {
            val userToken = sharedSessionDataStore.observeToken().firstOrNull()
            // reset runs only when a non-null value was read, so an empty store is left alone. The
            // value read before the reset is what the method returns.
            if (userToken != null) sharedSessionDataStore.reset()
            userToken
        }

    /**
     * The locale is read once and reused for building the request and for toFeedItems, which
     * produces the whole FeedQueryResult.
     */
    override suspend fun getFeed(request: FeedRequest): FeedQueryResult = withContext(dispatcherProvider.io()) {
        val timezone = hostEntityContextProvider.getLocale()
        feedService
            .getFeed(request.toGetFeedItemsRequest(dateUtils, timezone))
            .process()
            .toFeedItems(dateUtils, timezone)
    }
}
