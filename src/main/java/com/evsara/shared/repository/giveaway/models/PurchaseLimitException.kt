/*
 * Exception that always gives error code 126 to the base class, exposed through the companion
 * constant ERROR_CODE.
 */
package com.evsara.shared.repository.giveaway.models

import com.evsara.shared.common.models.exceptions.ApiException

class PurchaseLimitException(message: String?) : ApiException(ERROR_CODE, message) {

    override val message: String? = message

    companion object {
        const val ERROR_CODE = 126
    }
}
