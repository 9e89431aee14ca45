package errors

import com.evsara.shared.common.models.exceptions.ApiException
import com.evsara.shared.networkservice.common.models.dto.ErrorDto

/**
 * Turns the backend's error body into the exception the repositories throw: its number becomes the
 * code (ErrorDto.ERROR_NUMBER_NONE when absent) and the validation text, or else the description,
 * the message.
 */
object ApiErrorMapper {
    /**
     * The validation text wins when both are present; the description is used only when it is
     * null.
     */
    fun map(errorDto: ErrorDto): ApiException = ApiException(
        code = errorDto.number ?: ErrorDto.ERROR_NUMBER_NONE,
        message = errorDto.validationText ?: errorDto.description,
    )
}
