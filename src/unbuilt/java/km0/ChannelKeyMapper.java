/*
 * Function1 adapter that casts its argument to Channel and returns ChannelPreviewKt.channelKey for
 * it.
 */
package km0;

import io.getstream.chat.android.models.Channel;

import app.util.functional.Function1;

public final class ChannelKeyMapper implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return ChannelPreviewKt.channelKey((Channel) object);
    }
}
