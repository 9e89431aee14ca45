package brasavio

import app.result2.NetworkResult
import com.evsara.admin.networkservice.brasavio.dto.BrasaVioPaymentDto
import com.evsara.admin.networkservice.brasavio.dto.BrasaVioPaymentsDto
import com.evsara.admin.networkservice.brasavio.dto.DeleteBrasaVioPaymentRequestDto
import com.evsara.admin.networkservice.brasavio.dto.MakeBrasaVioPaymentRequestDto
import com.evsara.admin.networkservice.brasavio.dto.RefundBrasaVioPaymentRequestDto
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The admin BrasaVio payment endpoints of a facility. */
interface BrasaVioService {
    @POST("/mobileapi/admin/v1/facility/{ID}/AdminBrasaVio/GetPayments")
    suspend fun getPayments(@Path("ID") facilityId: Int, @Body body: Any): NetworkResult<BrasaVioPaymentsDto>

    @POST("/mobileapi/admin/v1/facility/{ID}/AdminBrasaVio/GetPayment")
    suspend fun getPayment(@Path("ID") facilityId: Int, @Body body: Any): NetworkResult<BrasaVioPaymentDto>

    @POST("/mobileapi/admin/v1/facility/{ID}/AdminBrasaVio/MakePayment")
    suspend fun makePayment(@Path("ID") facilityId: Int, @Body request: MakeBrasaVioPaymentRequestDto): NetworkResult<BrasaVioPaymentDto>

    @POST("/mobileapi/admin/v1/facility/{ID}/AdminBrasaVio/RefundPayment")
    suspend fun refundPayment(@Path("ID") facilityId: Int, @Body request: RefundBrasaVioPaymentRequestDto): NetworkResult<BrasaVioPaymentDto>

    @POST("/mobileapi/admin/v1/facility/{ID}/AdminBrasaVio/DeletePayment")
    suspend fun deletePayment(@Path("ID") facilityId: Int, @Body request: DeleteBrasaVioPaymentRequestDto): NetworkResult<Any>
}
