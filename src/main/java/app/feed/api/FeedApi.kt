/*
 * Maps the AdminFeedApi operations onto endpoints addressed by a single feed id, which fills the
 * {FEED_ID} path segment. The method set matches the aggregate scope. Listing and scheduled
 * listing, feedback, comments and reactions, pictures, the reaction setting, removal, update, and
 * generic or giveaway posts go out as POST with a JSON body under AdminFeed. Active giveaways use
 * a bodyless GET under AdminGiveaway. Retrofit generates the implementation from these
 * annotations.
 */
package app.feed.api

import app.result2.NetworkResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import com.evsara.admin.networkservice.feed.dto.AddFeedPostRequestDto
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
 * getAvailableFeeds and updateGiveawayPost are not redeclared, so on this scope they resolve to
 * what AdminFeedApi declares rather than to a feed-scoped endpoint. removePictureFromItem answers
 * with an AddUpdateFeedItemDto rather than a picture DTO. setAllowReactions and removeFeedItem
 * expect no payload and return NetworkResult<Unit>. Every result is nullable, so callers must
 * check for null before reading the NetworkResult.
 */
interface FeedApi : AdminFeedApi {

    /**
     * The Int id is written into {FEED_ID} and Retrofit's converter serializes the body; for
     * example, id 3 yields a POST to /mobileapi/admin/v1/feed/3/AdminFeed/GetFeedItems. Because
     * the path starts with a slash, any path segments on the base URL are dropped. Retrofit can
     * only turn the suspend result into a NetworkResult through a call adapter or converter
     * registered on the Retrofit instance that creates this interface.
     */
    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/GetFeedItems")
    override suspend fun getFeedItems(
       @Path("FEED_ID") id: Int,
       @Body body: GetFeedItemsRequestDto
    ): NetworkResult<FeedItemsDto> ?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/GetItemFeedback")
    override suspend fun getItemFeedback(
       @Path("FEED_ID") id: Int,
       @Body body: GetFeedItemFeedbackRequestDto
    ): NetworkResult<FeedItemFeedbackResponseDto>?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/AddCommentOrReaction")
    override suspend fun addCommentOrReaction(
       @Path("FEED_ID") id: Int,
       @Body body: AddCommentOrReactionDto
    ): NetworkResult<FeedItemFeedbackResponseDto>?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/RemoveCommentOrReaction")
    override suspend fun removeCommentOrReaction(
       @Path("FEED_ID") id: Int,
       @Body body: RemoveCommentOrReactionDto
    ): NetworkResult<FeedItemFeedbackResponseDto>?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/AddPictureToItem")
    override suspend fun addPictureToItem(
       @Path("FEED_ID") id: Int,
       @Body body: AddPictureToFeedItemRequestDto
    ): NetworkResult<FeedItemPictureDto>?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/RemovePictureFromItem")
    override suspend fun removePictureFromItem(
       @Path("FEED_ID") id: Int,
       @Body body: RemovePictureFromFeedItemRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/SetAllowReactions")
    override suspend fun setAllowReactions(
       @Path("FEED_ID") id: Int,
        @Body body: SetAllowFeedReactionsRequestDto
    ): NetworkResult<Unit>?

    @GET("/mobileapi/admin/v1/feed/{FEED_ID}/AdminGiveaway/GetActiveGiveaways")
    override suspend fun getActiveGiveaways(
       @Path("FEED_ID") id: Int
    ): NetworkResult<GiveawaysDto>?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/RemoveFeedItem")
    override suspend fun removeFeedItem(
       @Path("FEED_ID") id: Int,
       @Body body: DeleteFeedItemRequestDto
    ): NetworkResult<Unit>?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/GetScheduledFeedItems")
    override suspend fun getScheduledFeedItems(
       @Path("FEED_ID") id: Int,
       @Body body: GetFeedItemsRequestDto
    ): NetworkResult<FeedItemsDto>?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/UpdateFeedItem")
    override suspend fun updateFeedItem(
       @Path("FEED_ID") id: Int,
       @Body body: UpdateFeedItemRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/AddGenericPost")
    override suspend fun addGenericPost(
       @Path("FEED_ID") id: Int,
       @Body body: AddFeedPostRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

    @POST("/mobileapi/admin/v1/feed/{FEED_ID}/AdminFeed/AddGiveawayPost")
    override suspend fun addGiveawayPost(
       @Path("FEED_ID") id: Int,
       @Body body: AddFeedPostRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?
}
