/*
 * Exposes ChatMessageMapper.authorOf as a one-argument function taking a chat Message; a
 * non-Message argument throws ClassCastException.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

import app.util.functional.Function1;

public final class MessageMapLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ChatMessageMapper.authorOf((Message) obj);
    }

    public MessageMapLambda() {
    }

    public MessageMapLambda(int i) {
    }
}
