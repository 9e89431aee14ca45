/*
 * Casts its argument to Message and returns MessageMappers.messageThread of it; any other non-null
 * argument throws ClassCastException here.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

public final class MessageThreadMapper implements vr0.l_2 {
    public MessageThreadMapper() {}

    public MessageThreadMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return MessageMappers.messageThread(message);
    }
}
