/*
 * Wraps SerializerUtils.fromPayload as a one-argument function; a non-Payload argument fails the
 * cast with ClassCastException.
 */
package app.chat.ui3;

import app.chat.data.Payload;

import app.util.functional.Function1;

public final class ToEntityLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return SerializerUtils.fromPayload((Payload) obj);
    }

    public ToEntityLambda() {
    }

    public ToEntityLambda(int i) {
    }
}
