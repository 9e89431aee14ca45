package versionapi

import app.result2.NetworkResult
import com.evsara.shared.networkservice.common.api.version.dto.VersionInfoDto
import retrofit2.http.GET

/** The app versions the backend still accepts (minimum) and recommends (optional). */
interface VersionService {
    /**
     * The leading slash makes Retrofit drop any path that is part of the base URL.
     */
    @GET("/mobileapi/admin/v1/AppVersion/GetVersionInfo")
    suspend fun fetchVersionInfo(): NetworkResult<VersionInfoDto>
}
