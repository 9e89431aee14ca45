/*
 * Returns whatever ChatMessageMapper.isEditable yields for the given chat Message; an argument of
 * another type throws ClassCastException at the cast.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

import app.util.functional.Function1;

public final class MessageRepliesLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ChatMessageMapper.isEditable((Message) obj);
    }

    public MessageRepliesLambda() {
    }

    public MessageRepliesLambda(int i) {
    }
}
