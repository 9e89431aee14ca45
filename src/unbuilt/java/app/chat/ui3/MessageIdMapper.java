/*
 * Casts its argument to Message and returns MessageMappers.messageId of it; any other non-null
 * argument throws ClassCastException.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

public final class MessageIdMapper implements vr0.l_2 {
    public MessageIdMapper() {}

    public MessageIdMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return MessageMappers.messageId(message);
    }
}
