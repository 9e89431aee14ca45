/*
 * Casts its argument to MessageState and returns MessageMappers.reactionCount of it; any other
 * non-null argument throws ClassCastException here.
 */
package app.chat.ui3;

import state.MessageState;

public final class ReactionCountMapper implements vr0.l_2 {
    public ReactionCountMapper() {}

    public ReactionCountMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        MessageState messageState = (MessageState) obj;
        return MessageMappers.reactionCount(messageState);
    }
}
