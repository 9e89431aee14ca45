/*
 * Wraps ChatMessageMapper.timestampOf as a one-argument function over chat Message objects; other
 * argument types fail the cast.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

import app.util.functional.Function1;

public final class MessageKeyLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ChatMessageMapper.timestampOf((Message) obj);
    }

    public MessageKeyLambda() {
    }

    public MessageKeyLambda(int i) {
    }
}
