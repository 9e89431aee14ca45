package com.evsara.shared.common.models.exceptions

/**
 * Thrown when a credit card payment could not be processed
 */
class UnableToProcessCreditCardException(override val code: Int,
                                         override val message: String?
) : ApiException(code, message)
