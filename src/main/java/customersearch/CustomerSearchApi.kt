/*
 * Declares two Retrofit POST calls that each send a SearchRequestDto and return a NetworkResult of
 * SearchCustomersDto. They differ only in path: one is under facility, the other under agg, and
 * each puts the given id into the URL.
 */
package customersearch

import com.evsara.shared.networkservice.common.models.dto.customer.SearchCustomersDto
import com.evsara.shared.networkservice.common.models.dto.customer.SearchRequestDto
import app.result2.NetworkResult
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CustomerSearchApi {

    @POST("/mobileapi/admin/v1/facility/{ID}/AdminCustomer/Search")
    suspend fun searchFacilityCustomers(
        @Path("ID") id: Int,
        @Body body: SearchRequestDto
    ): NetworkResult<SearchCustomersDto>

    @POST("/mobileapi/admin/v1/agg/{ID}/AdminCustomer/Search")
    suspend fun searchAggregateCustomers(
        @Path("ID") id: Int,
        @Body body: SearchRequestDto
    ): NetworkResult<SearchCustomersDto>
}
