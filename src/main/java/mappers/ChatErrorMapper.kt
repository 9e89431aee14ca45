package mappers

import com.evsara.shared.common.models.exceptions.ChatException
import io.getstream.result.Error

/** Turns a chat service error into the app's ChatException, keeping the service's message. */
object ChatErrorMapper {
    /**
     * A null error still gives a ChatException, with a null message.
     */
    fun toChatException(error: Error?): ChatException = ChatException(error?.message)
}
