package app.result2

import java.io.IOException

/**
 * T is the success body type and U the error body type; the last two cases carry neither.
 */
sealed class ApiResult<out T, out U> {
    // Success with response body
    data class Success<T>(val body: T?) : ApiResult<T, Nothing>()

    // Failure with error body and status code
    data class ApiError<U : Any>(val body: U, val code: Int) : ApiResult<Nothing, U>()

    /**
     * Only I/O failures land here; any other throwable belongs in UnknownError.
     */
    data class NetworkError(val error: IOException) : ApiResult<Nothing, Nothing>()
    data class UnknownError(val error: Throwable?) : ApiResult<Nothing, Nothing>()
}
