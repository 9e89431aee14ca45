/*
 * Exposes SerializerUtils.messageKey as a one-argument function taking a chat Message; a
 * non-Message argument throws ClassCastException.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

import app.util.functional.Function1;

public final class MessageFlagLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SerializerUtils.messageKey((Message) obj);
    }

    public MessageFlagLambda() {
    }

    public MessageFlagLambda(int i) {
    }
}
