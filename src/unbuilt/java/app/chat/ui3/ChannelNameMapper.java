/*
 * Casts its argument to MessageState and returns MessageMappers.channelName of it; any other
 * non-null argument throws ClassCastException.
 */
package app.chat.ui3;

import state.MessageState;

public final class ChannelNameMapper implements vr0.l_2 {
    public ChannelNameMapper() {}

    public ChannelNameMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        MessageState messageState = (MessageState) obj;
        return MessageMappers.channelName(messageState);
    }
}
