/*
 * Casts its argument to Message and returns SerializerUtils.messageFlag of it; any other non-null
 * argument throws ClassCastException here.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

public final class MessageFlagMapper implements vr0.l_2 {
    public MessageFlagMapper() {}

    public MessageFlagMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return SerializerUtils.messageFlag(message);
    }
}
