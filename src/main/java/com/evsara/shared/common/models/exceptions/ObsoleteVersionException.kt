package com.evsara.shared.common.models.exceptions

/**
 * Thrown when software version is no longer compatible with app api
 */
class ObsoleteVersionException(override val code: Int,
                               override val message: String?) : ApiException(code, message)
