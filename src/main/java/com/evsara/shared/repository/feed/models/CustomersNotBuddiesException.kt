/*
 * Exception that passes -1 to the base class for a missing error code and a fixed default text for
 * a missing message.
 */
package com.evsara.shared.repository.feed.models

import com.evsara.shared.common.models.exceptions.ApiException

class CustomersNotBuddiesException(
    errorCode: Int?,
    message: String?
) : ApiException(errorCode ?: -1, message ?: "Customers must be buddies") {
    override val message: String? = message
}
