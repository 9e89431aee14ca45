/*
 * Casts its argument to Message and returns SerializerUtils.messageBlock of it; any other non-null
 * argument throws ClassCastException.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

public final class MessageBlockMapper implements vr0.l_2 {
    public MessageBlockMapper() {}

    public MessageBlockMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return SerializerUtils.messageBlock(message);
    }
}
