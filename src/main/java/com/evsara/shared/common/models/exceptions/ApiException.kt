package com.evsara.shared.common.models.exceptions

/**
 * Use case errors caused by the api response
 */
open class ApiException (open val code: Int = -1,
                         override val message: String?
) : Exception()
