package app.result2

import com.evsara.shared.networkservice.common.models.dto.ErrorDto
import java.io.IOException

/**
 * Like ApiResult, but the error body is fixed to ErrorDto.
 */
sealed class  NetworkResult<out T> {
    // Success with response body
    data class Success<T>(val body: T?) : NetworkResult<T>()

    // Failure with error body and status code
    data class ApiError(val body: ErrorDto, val code: Int) : NetworkResult<Nothing>()

    /**
     * Kept separate so callers can report lost connectivity instead of a server error.
     */
    data class NetworkError(val error: IOException) : NetworkResult<Nothing>()
    data class UnknownError(val error: Throwable?) : NetworkResult<Nothing>()
}
