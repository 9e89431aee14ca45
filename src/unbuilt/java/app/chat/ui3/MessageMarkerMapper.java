/*
 * Casts its argument to Message and returns MessageMappers.messageMarker of it; any other non-null
 * argument throws ClassCastException here.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

public final class MessageMarkerMapper implements vr0.l_2 {
    public MessageMarkerMapper() {}

    public MessageMarkerMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return MessageMappers.messageMarker(message);
    }
}
