package app.auth

import app.result2.NetworkResult
import com.evsara.admin.networkservice.account.dto.LoginRequestDto
import com.evsara.admin.networkservice.account.dto.UserInfoDto
import com.evsara.shared.networkservice.api.customer.dto.AccountSessionResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The admin's account on the backend: sign in (the answer carries the session token that the
 * session header then sends), the signed-in admin's name and hosts, and sign out.
 */
interface AuthService {
    /**
     * The leading slash makes Retrofit resolve each path from the host root, dropping any path in
     * the base URL.
     */
    @POST("/mobileapi/admin/v1/AdminAccount/Login")
    suspend fun login(@Body body: LoginRequestDto): NetworkResult<AccountSessionResponseDto>

    @GET("/mobileapi/admin/v1/AdminAccount/GetUserInfo")
    suspend fun getUserInfo(): NetworkResult<UserInfoDto>

    /**
     * Sends no body and expects no content back.
     */
    @POST("/mobileapi/admin/v1/AdminAccount/Logout")
    suspend fun logout(): NetworkResult<Unit>
}
