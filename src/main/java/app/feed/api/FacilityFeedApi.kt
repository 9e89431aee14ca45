/*
 * Maps the AdminFeedApi operations onto endpoints scoped to one facility, with the facility id
 * filling the {FACILITY_ID} segment of each path. This scope binds every method that the aggregate
 * and feed scopes override, and it also redeclares getAvailableFeeds and updateGiveawayPost.
 * Active giveaways use a bodyless GET under AdminGiveaway, while the rest are POSTs under
 * AdminFeed. Retrofit builds the implementation, and the scope a caller reaches depends on which
 * generated instance it is given.
 */
package app.feed.api

import app.result2.NetworkResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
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

interface FacilityFeedApi : AdminFeedApi {

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/GetFeedItems")
    override suspend fun getFeedItems(
       @Path("FACILITY_ID") id: Int,
       @Body body: GetFeedItemsRequestDto
    ): NetworkResult<FeedItemsDto> ?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/GetItemFeedback")
    override suspend fun getItemFeedback(
       @Path("FACILITY_ID") id: Int,
       @Body body: GetFeedItemFeedbackRequestDto
    ): NetworkResult<FeedItemFeedbackResponseDto>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/AddCommentOrReaction")
    override suspend fun addCommentOrReaction(
       @Path("FACILITY_ID") id: Int,
       @Body body: AddCommentOrReactionDto
    ): NetworkResult<FeedItemFeedbackResponseDto>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/RemoveCommentOrReaction")
    override suspend fun removeCommentOrReaction(
       @Path("FACILITY_ID") id: Int,
       @Body body: RemoveCommentOrReactionDto
    ): NetworkResult<FeedItemFeedbackResponseDto>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/AddPictureToItem")
    override suspend fun addPictureToItem(
       @Path("FACILITY_ID") id: Int,
       @Body body: AddPictureToFeedItemRequestDto
    ): NetworkResult<FeedItemPictureDto>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/RemovePictureFromItem")
    override suspend fun removePictureFromItem(
       @Path("FACILITY_ID") id: Int,
       @Body body: RemovePictureFromFeedItemRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/SetAllowReactions")
    override suspend fun setAllowReactions(
       @Path("FACILITY_ID") id: Int,
        @Body body: SetAllowFeedReactionsRequestDto
    ): NetworkResult<Unit>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/GetAvailableFeeds")
    override suspend fun getAvailableFeeds(
       @Path("FACILITY_ID") id: Int
    ): NetworkResult<AvailableFeedsDto>?

    @GET("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminGiveaway/GetActiveGiveaways")
    override suspend fun getActiveGiveaways(
       @Path("FACILITY_ID") id: Int
    ): NetworkResult<GiveawaysDto>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/RemoveFeedItem")
    override suspend fun removeFeedItem(
       @Path("FACILITY_ID") id: Int,
       @Body body: DeleteFeedItemRequestDto
    ): NetworkResult<Unit>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/GetScheduledFeedItems")
    override suspend fun getScheduledFeedItems(
       @Path("FACILITY_ID") id: Int,
       @Body body: GetFeedItemsRequestDto
    ): NetworkResult<FeedItemsDto>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/UpdateFeedItem")
    override suspend fun updateFeedItem(
       @Path("FACILITY_ID") id: Int,
       @Body body: UpdateFeedItemRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/AddGenericPost")
    override suspend fun addGenericPost(
       @Path("FACILITY_ID") id: Int,
       @Body body: AddFeedPostRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/UpdateGiveawayPost")
    override suspend fun updateGiveawayPost(
       @Path("FACILITY_ID") id: Int,
        @Body body: UpdateFeedItemRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminFeed/AddGiveawayPost")
    override suspend fun addGiveawayPost(
       @Path("FACILITY_ID") id: Int,
       @Body body: AddFeedPostRequestDto
    ): NetworkResult<AddUpdateFeedItemDto>?

}
