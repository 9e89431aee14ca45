/*
 * Casts its argument to Message and returns MessageComponents.messageQuote of it; any other
 * non-null argument throws ClassCastException here.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

public final class MessageQuoteMapper implements vr0.l_2 {
    public MessageQuoteMapper() {}

    public MessageQuoteMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return MessageComponents.messageQuote(message);
    }
}
