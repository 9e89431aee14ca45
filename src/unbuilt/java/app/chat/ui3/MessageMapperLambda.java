/*
 * Wraps ChatMessageMapper.textOf as a one-argument function over chat Message objects; any other
 * argument type fails the cast.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

import app.util.functional.Function1;

public final class MessageMapperLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ChatMessageMapper.textOf((Message) obj);
    }

    public MessageMapperLambda() {
    }

    public MessageMapperLambda(int i) {
    }
}
