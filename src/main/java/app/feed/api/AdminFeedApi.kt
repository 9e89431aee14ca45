package app.feed.api

import app.result2.NetworkResult
import com.evsara.admin.networkservice.feed.dto.AddFeedPostRequestDto
import com.evsara.admin.networkservice.feed.dto.AvailableFeedsDto
import com.evsara.admin.networkservice.feed.dto.UpdateFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.DeleteFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemPictureDto
import com.evsara.shared.networkservice.common.models.dto.feed.FeedItemsDto
import com.evsara.shared.networkservice.common.models.dto.feed.GetFeedItemsRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.edit.AddPictureToFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.edit.AddUpdateFeedItemDto
import com.evsara.shared.networkservice.common.models.dto.feed.edit.RemovePictureFromFeedItemRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.AddCommentOrReactionDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.FeedItemFeedbackResponseDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.GetFeedItemFeedbackRequestDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.RemoveCommentOrReactionDto
import com.evsara.shared.networkservice.common.models.dto.feed.reactions.SetAllowFeedReactionsRequestDto
import com.evsara.shared.networkservice.common.models.dto.giveaways.GiveawaysDto

/**
 * The feed calls one host scope answers, whichever it is: FacilityFeedApi, AggregateFeedApi and
 * FeedApi each bind them to their own path, the id filling its scope segment. Only FacilityFeedApi
 * binds getAvailableFeeds and updateGiveawayPost.
 */
interface AdminFeedApi {
    /**
     * Every call's id fills the scope segment of the implementing interface's path, so one id
     * means a facility, an aggregate or a feed depending on the binding. Each result is nullable,
     * so callers handle null as well as the NetworkResult. getScheduledFeedItems takes the same
     * request as this call.
     */
    suspend fun getFeedItems(id: Int, body: GetFeedItemsRequestDto): NetworkResult<FeedItemsDto>?

    suspend fun getItemFeedback(id: Int, body: GetFeedItemFeedbackRequestDto): NetworkResult<FeedItemFeedbackResponseDto>?

    suspend fun addCommentOrReaction(id: Int, body: AddCommentOrReactionDto): NetworkResult<FeedItemFeedbackResponseDto>?

    suspend fun removeCommentOrReaction(id: Int, body: RemoveCommentOrReactionDto): NetworkResult<FeedItemFeedbackResponseDto>?

    suspend fun addPictureToItem(id: Int, body: AddPictureToFeedItemRequestDto): NetworkResult<FeedItemPictureDto>?

    suspend fun removePictureFromItem(id: Int, body: RemovePictureFromFeedItemRequestDto): NetworkResult<AddUpdateFeedItemDto>?

    suspend fun setAllowReactions(id: Int, body: SetAllowFeedReactionsRequestDto): NetworkResult<Unit>?

    suspend fun getAvailableFeeds(id: Int): NetworkResult<AvailableFeedsDto>?

    suspend fun getActiveGiveaways(id: Int): NetworkResult<GiveawaysDto>?

    suspend fun removeFeedItem(id: Int, body: DeleteFeedItemRequestDto): NetworkResult<Unit>?

    suspend fun getScheduledFeedItems(id: Int, body: GetFeedItemsRequestDto): NetworkResult<FeedItemsDto>?

    suspend fun updateFeedItem(id: Int, body: UpdateFeedItemRequestDto): NetworkResult<AddUpdateFeedItemDto>?

    suspend fun addGenericPost(id: Int, body: AddFeedPostRequestDto): NetworkResult<AddUpdateFeedItemDto>?

    suspend fun updateGiveawayPost(id: Int, body: UpdateFeedItemRequestDto): NetworkResult<AddUpdateFeedItemDto>?

    suspend fun addGiveawayPost(id: Int, body: AddFeedPostRequestDto): NetworkResult<AddUpdateFeedItemDto>?
}
