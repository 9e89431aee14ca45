/*
 * Casts its argument to Message and returns MessageComponents.messagePin of it; any other non-null
 * argument throws ClassCastException.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

public final class MessagePinMapper implements vr0.l_2 {
    public MessagePinMapper() {}

    public MessagePinMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return MessageComponents.messagePin(message);
    }
}
