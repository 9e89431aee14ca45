package com.evsara.shared.common.models.exceptions

/**
 * Base exception for chat
 */
open class ChatException(override val message: String?) :
    Exception(message)
