package com.evsara.shared.common.models.exceptions

/**
 * Thrown when chat is unavailable
 */
class ChatUnavailableException(override val message: String?) :
    ChatException(message)
