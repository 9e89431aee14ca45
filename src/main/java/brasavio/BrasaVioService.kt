/*
 * Each method is a suspend Retrofit call whose result comes wrapped in NetworkResult. Reads are
 * GETs that take their ids as query parameters. Changes are POSTs that carry a request DTO as the
 * body.
 */
package brasavio

import app.result2.NetworkResult
import com.evsara.admin.networkservice.brasavio.dto.BrasaVioPaymentDto
import com.evsara.admin.networkservice.brasavio.dto.BrasaVioPaymentsDto
import com.evsara.admin.networkservice.brasavio.dto.DeleteBrasaVioPaymentRequestDto
import com.evsara.admin.networkservice.brasavio.dto.MakeBrasaVioPaymentRequestDto
import com.evsara.admin.networkservice.brasavio.dto.RefundBrasaVioPaymentRequestDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A facility's BrasaVio payments: the list (optionally of one location), one payment with its
 * status, a new payment request, a refund and a delete. The id fills {FACILITY_ID}.
 */
interface BrasaVioService {
    /**
     * Retrofit leaves a null query value out, so a null locationId sends no LocationId at all.
     */
    @GET("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminBrasaVio/GetPayments")
    suspend fun getPayments(
        @Path("FACILITY_ID") facilityId: Int,
        @Query("LocationId") locationId: Int?
    ): NetworkResult<BrasaVioPaymentsDto>

    @GET("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminBrasaVio/GetPayment")
    suspend fun getPayment(
        @Path("FACILITY_ID") facilityId: Int,
        @Query("PaymentId") paymentId: Int
    ): NetworkResult<BrasaVioPaymentDto>

    /**
     * Answers with the payment the backend created, so the caller can map it without fetching it
     * again.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminBrasaVio/MakePayment")
    suspend fun makePayment(
        @Path("FACILITY_ID") facilityId: Int,
        @Body request: MakeBrasaVioPaymentRequestDto
    ): NetworkResult<BrasaVioPaymentDto>

    /**
     * Like makePayment, a refund answers with the payment, and its new state can be read from that
     * answer.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminBrasaVio/RefundPayment")
    suspend fun refundPayment(
        @Path("FACILITY_ID") facilityId: Int,
        @Body request: RefundBrasaVioPaymentRequestDto
    ): NetworkResult<BrasaVioPaymentDto>

    /**
     * The answer has no body, so only success or failure comes back and no payment can be mapped
     * from it.
     */
    @POST("/mobileapi/admin/v1/facility/{FACILITY_ID}/AdminBrasaVio/DeletePayment")
    suspend fun deletePayment(
        @Path("FACILITY_ID") facilityId: Int,
        @Body request: DeleteBrasaVioPaymentRequestDto
    ): NetworkResult<Unit>
}
