/*
 * Wraps ChatMessageMapper.channelOf as a one-argument function over Payload values; other argument
 * types fail the cast.
 */
package app.chat.ui3;

import app.chat.data.Payload;

import app.util.functional.Function1;

public final class ProfileMapLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ChatMessageMapper.channelOf((Payload) obj);
    }

    public ProfileMapLambda() {
    }

    public ProfileMapLambda(int i) {
    }
}
