/*
 * Implements vr0.l_2 by casting its single argument to Channel and returning
 * ChatActions.handleChannel of it unchanged.
 */
package app.chat.actions;

import io.getstream.chat.android.models.Channel;

public final class ChannelHandler implements vr0.l_2 {
    public ChannelHandler() {}

    public ChannelHandler(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Channel channel = (Channel) obj;
        return ChatActions.handleChannel(channel);
    }
}
