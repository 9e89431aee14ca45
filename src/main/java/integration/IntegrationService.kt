/*
 * Declares the Retrofit calls behind the integrations. Each one suspends and returns the answer
 * wrapped in NetworkResult. The calls with a FACILITY_ID path segment act for one facility. The
 * chat and push-token calls name their target in the request body.
 */
package integration

import app.result2.NetworkResult
import com.evsara.shared.networkservice.common.models.dto.chat.ChatTokenRequestDto
import com.evsara.shared.networkservice.common.models.dto.chat.ChatUserTokenDto
import com.evsara.shared.networkservice.common.models.dto.integration.GenerateFeedShareUrlRequestDto
import com.evsara.shared.networkservice.common.models.dto.integration.MarketingLinksDto
import com.evsara.shared.networkservice.common.models.dto.integration.ShareUrlDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The backend's links to outside services: the chat user token for a host (entity id and type),
 * and the share URL of a facility's feed post.
 */
interface IntegrationService {
    @POST("/mobileapi/admin/v1/AdminIntegration/GetChatUserToken")
    suspend fun getChatUserToken(@Body body: ChatTokenRequestDto): NetworkResult<ChatUserTokenDto>

    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminIntegration/GenerateFeedShareUrl")
    suspend fun generateFeedShareUrl(
        @Path("FACILITY_ID") facilityId: Int,
        @Body body: GenerateFeedShareUrlRequestDto
    ): NetworkResult<ShareUrlDto>

    /**
     * Takes the same request type as GetChatUserToken, but the answer is a bare count.
     */
    @POST("/mobileapi/admin/v1/AdminIntegration/GetChatUnreadCount")
    suspend fun getChatUnreadCount(@Body body: ChatTokenRequestDto): NetworkResult<Int>

    @POST("/mobileapi/admin/v1/AdminIntegration/UnregisterPushNotificationToken")
    suspend fun unregisterPushNotificationToken(@Body body: Map<String, String>): NetworkResult<Unit>

    /**
     * A POST with no body; the facility id in the path is its only input.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminIntegration/GetLinks")
    suspend fun getLinks(@Path("FACILITY_ID") facilityId: Int): NetworkResult<MarketingLinksDto>
    @POST("/mobileapi/admin/v1/AdminIntegration/SavePushNotificationToken")
    suspend fun savePushNotificationToken(@Body body: Map<String, @JvmSuppressWildcards Any?>): NetworkResult<Unit>
}
