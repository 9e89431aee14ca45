/*
 * Casts its argument to Message and returns MessageMappers.messageTime of it; any other non-null
 * argument throws ClassCastException here.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

public final class MessageTimeMapper implements vr0.l_2 {
    public MessageTimeMapper() {}

    public MessageTimeMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return MessageMappers.messageTime(message);
    }
}
