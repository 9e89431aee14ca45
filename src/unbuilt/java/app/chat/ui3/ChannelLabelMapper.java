/*
 * Casts its argument to MessageState and returns MessageMappers.channelLabel of it; any other
 * non-null argument type throws ClassCastException.
 */
package app.chat.ui3;

import state.MessageState;

public final class ChannelLabelMapper implements vr0.l_2 {
    public ChannelLabelMapper() {}

    public ChannelLabelMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        MessageState messageState = (MessageState) obj;
        return MessageMappers.channelLabel(messageState);
    }
}
