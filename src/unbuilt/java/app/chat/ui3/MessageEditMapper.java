/*
 * Casts its argument to Message and returns MessageComponents.messageEdit of it; any other
 * non-null argument throws ClassCastException here.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

public final class MessageEditMapper implements vr0.l_2 {
    public MessageEditMapper() {}

    public MessageEditMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return MessageComponents.messageEdit(message);
    }
}
