/*
 * Wraps ComposeHelper.statusOf as a one-argument function over chat Message objects; other
 * argument types fail the cast.
 */
package app.chat.ui3;

import io.getstream.chat.android.models.Message;

import app.util.functional.Function1;

public final class MessageStatusLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ComposeHelper.statusOf((Message) obj);
    }

    public MessageStatusLambda() {
    }

    public MessageStatusLambda(int i) {
    }
}
