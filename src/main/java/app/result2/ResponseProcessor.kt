/*
 * Unwraps ApiResult and NetworkResult into a plain value or an exception. On success, process
 * throws IllegalStateException for a null body, while processNullable returns it. An API error
 * goes to the caller's block, a network failure becomes NetworkConnectionException, and an unknown
 * error rethrows its throwable, or an ApiException when that is null. The NetworkResult versions
 * by default throw whatever ApiErrorMapper.map builds from the ErrorDto.
 */
package app.result2

import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.common.models.exceptions.NetworkConnectionException
import com.evsara.shared.networkservice.common.models.dto.ErrorDto
import errors.ApiErrorMapper

/**
 * The block may turn the error body into a fallback value or throw; what it returns becomes the
 * result.
 */
suspend fun <T, E : Any> ApiResult<T, E>.process(block: suspend (E) -> T): T {
    return when (this) {
        is ApiResult.Success -> body ?: throw IllegalStateException("Unable to obtain the response body")
        is ApiResult.ApiError -> block(body)
        is ApiResult.NetworkError -> throw NetworkConnectionException(error.message)
        is ApiResult.UnknownError -> error?.let { throw it} ?: throw ApiException(message = "Unknown error")
    }
}

suspend fun <T> NetworkResult<T>.process(
    block: suspend (ErrorDto) -> T = { errorDto -> throw ApiErrorMapper.map(errorDto) },
): T {
    return when (this) {
        is NetworkResult.Success -> body ?: throw IllegalStateException("Unable to obtain the response body")
        is NetworkResult.ApiError -> block(body)
        is NetworkResult.NetworkError -> throw NetworkConnectionException(error.message)
        is NetworkResult.UnknownError -> error?.let { throw it} ?: throw ApiException(message = "Unknown error")
    }
}

suspend fun <T> NetworkResult<T>.processNullable(
    block: suspend (ErrorDto) -> T? = { errorDto -> throw ApiErrorMapper.map(errorDto) },
): T? {
    return when (this) {
        is NetworkResult.Success -> body
        is NetworkResult.ApiError -> block(body)
        is NetworkResult.NetworkError -> throw NetworkConnectionException(error.message)
        is NetworkResult.UnknownError -> error?.let { throw it} ?: throw ApiException(message = "Unknown error")
    }
}
