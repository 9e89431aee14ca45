package app.result2

import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.networkservice.common.models.dto.ErrorDto
import errors.ApiErrorMapper

/**
 * [process] for the services' nullable results: a missing result is an error too.
 */
suspend fun <T> NetworkResult<T>?.processDto(
    block: suspend (ErrorDto) -> T = { errorDto -> throw ApiErrorMapper.map(errorDto) },
): T = (this ?: throw ApiException(message = "No response")).process(block)
