/*
 * Exception for an unavailable resource that passes -1 to the base class when no error code is
 * given and keeps the message unchanged.
 */
package com.evsara.shared.repository.common.utils

import com.evsara.shared.common.models.exceptions.ApiException

class ResourceNotAvailableException(
    errorCode: Int? = null,
    message: String? = null
) : ApiException(errorCode ?: -1, message) {
    override val message: String? = message
}
