/*
 * Retrofit interface for the admin endpoints that fetch facility, aggregator and feed info. Each
 * call substitutes the integer id into the {ID} path segment and returns the DTO wrapped in
 * NetworkResult. The two POST calls also send an untyped body.
 */
package app.network2

import app.result2.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Path
import com.evsara.admin.networkservice.facility.dto.AggregatorInfoDto
import com.evsara.admin.networkservice.facility.dto.FacilityInfoDto
import com.evsara.admin.networkservice.facility.dto.FeedInfoDto

/**
 * The facility lookup is a GET with no body, while the aggregator and feed lookups are POSTs.
 */
interface AdminInfoApi {
    @GET("/mobileapi/admin/v1/facility/{ID}/AdminFacility/GetFacilityInfo")
    suspend fun getFacilityInfo(@Path("ID") id: Int): NetworkResult<FacilityInfoDto>

    @POST("/mobileapi/admin/v1/agg/{ID}/AdminAggregator/GetAggregatorInfo")
    suspend fun postAggregatorInfo(@Body body: Any, @Path("ID") id: Int): NetworkResult<AggregatorInfoDto>

    @POST("/mobileapi/admin/v1/feed/{ID}/AdminFeed/GetFeedInfo")
    suspend fun postFeedInfo(@Body body: Any, @Path("ID") id: Int): NetworkResult<FeedInfoDto>
}
