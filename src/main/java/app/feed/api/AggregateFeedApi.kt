/*
 * Binds the shared AdminFeedApi operations to HTTP endpoints scoped to one aggregate, so Retrofit
 * can generate an implementation whose every call puts the aggregate id into the {AGG_ID} path
 * segment. Feed listing, scheduled listing, feedback, comments and reactions, pictures, the
 * reaction setting, item removal, item update and post creation all go out as POST with a JSON
 * body under AdminFeed. Active giveaways are fetched with a bodyless GET under AdminGiveaway. A
 * caller typed to AdminFeedApi reaches these endpoints only when it holds the instance built from
 * this interface.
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
 * getAvailableFeeds and updateGiveawayPost are not redeclared here, so on this scope calls to them
 * resolve to whatever AdminFeedApi itself declares. Every path starts with a slash, which Retrofit
 * resolves against the host of the base URL, dropping any path segments the base URL carries. Each
 * return type is nullable, so callers must handle null as well as whatever NetworkResult reports.
 */
interface AggregateFeedApi : AdminFeedApi {

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/GetFeedItems")
    override suspend fun getFeedItems(
       @Path("AGG_ID") id: Int,
       @Body body: GetFeedItemsRequestDto
    ): NetworkResult<FeedItemsDto> ?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/GetItemFeedback")
    override suspend fun getItemFeedback(
       @Path("AGG_ID") id: Int,
       @Body body: GetFeedItemFeedbackRequestDto
    ): NetworkResult<FeedItemFeedbackResponseDto>?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/AddCommentOrReaction")
    override suspend fun addCommentOrReaction(
       @Path("AGG_ID") id: Int,
       @Body body: AddCommentOrReactionDto
    ): NetworkResult<FeedItemFeedbackResponseDto>?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/RemoveCommentOrReaction")
    override suspend fun removeCommentOrReaction(
       @Path("AGG_ID") id: Int,
       @Body body: RemoveCommentOrReactionDto
    ): NetworkResult<FeedItemFeedbackResponseDto>?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/AddPictureToItem")
    override suspend fun addPictureToItem(
       @Path("AGG_ID") id: Int,
       @Body body: AddPictureToFeedItemRequestDto
    ): NetworkResult<FeedItemPictureDto>?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/RemovePictureFromItem")
    override suspend fun removePictureFromItem(
       @Path("AGG_ID") id: Int,
       @Body body: RemovePictureFromFeedItemRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/SetAllowReactions")
    override suspend fun setAllowReactions(
       @Path("AGG_ID") id: Int,
        @Body body: SetAllowFeedReactionsRequestDto
    ): NetworkResult<Unit>?

    @GET("/mobileapi/admin/v1/agg/{AGG_ID}/AdminGiveaway/GetActiveGiveaways")
    override suspend fun getActiveGiveaways(
       @Path("AGG_ID") id: Int
    ): NetworkResult<GiveawaysDto>?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/RemoveFeedItem")
    override suspend fun removeFeedItem(
       @Path("AGG_ID") id: Int,
       @Body body: DeleteFeedItemRequestDto
    ): NetworkResult<Unit>?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/GetScheduledFeedItems")
    override suspend fun getScheduledFeedItems(
       @Path("AGG_ID") id: Int,
       @Body body: GetFeedItemsRequestDto
    ): NetworkResult<FeedItemsDto>?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/UpdateFeedItem")
    override suspend fun updateFeedItem(
       @Path("AGG_ID") id: Int,
       @Body body: UpdateFeedItemRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/AddGenericPost")
    override suspend fun addGenericPost(
       @Path("AGG_ID") id: Int,
       @Body body: AddFeedPostRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

    @POST("/mobileapi/admin/v1/agg/{AGG_ID}/AdminFeed/AddGiveawayPost")
    override suspend fun addGiveawayPost(
       @Path("AGG_ID") id: Int,
       @Body body: AddFeedPostRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?
}
