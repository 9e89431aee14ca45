/*
 * Casts its argument to Message and returns MessageComponents.messageReply of it; any other
 * non-null argument throws ClassCastException here.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

public final class MessageReplyMapper implements vr0.l_2 {
    public MessageReplyMapper() {}

    public MessageReplyMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return MessageComponents.messageReply(message);
    }
}
