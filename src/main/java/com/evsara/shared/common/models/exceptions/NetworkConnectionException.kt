package com.evsara.shared.common.models.exceptions

import java.io.IOException

/**
 * Thrown whenever client does not have an Internet connection
 */
class NetworkConnectionException(override val message: String? = null) :
    IOException()
