/*
 * Packs every argument of ChannelPreviewKt.channelPreviewContent except the composer and the
 * trailing integer, so the call can be passed around as a two-argument function. The constructor
 * only stores references. invoke supplies the two missing arguments it receives and forwards all
 * fields in declaration order. Nothing is copied or checked, so the members list and the callbacks
 * stay shared with whoever built the object.
 */
package km0;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.f4_2;

import io.getstream.chat.android.models.Channel;
import io.getstream.chat.android.models.ConnectionState;
import io.getstream.chat.android.models.User;

import java.util.List;

import app.util.functional.Function0;
import app.util.functional.Function1;
import app.util.functional.Function2;
import app.util.functional.Function3;

import styles.MessageBodyStyle;

import runtime.Composer;

public final class ChannelPreviewContent implements Function2 {
    public final Channel channel;
    public final User user;
    public final ConnectionState connectionState;
    public final Modifier modifier;
    public final List members;
    public final MessageBodyStyle messageBodyStyle;
    public final long timestamp;
    public final f4_2 textStyle;
    public final float alpha;
    public final Function0 onClick;
    public final Function1 onLongClick;
    public final Function0 onBackClick;
    public final Function3 leadingContent;
    public final Function3 trailingContent;
    public final Function3 centerContent;
    /**
     * flags, extraFlags and extraOptions come after the three content slots and are forwarded
     * unchanged; only channelPreviewContent interprets them.
     */
    public final int flags;
    public final int extraFlags;
    public final int extraOptions;

    /**
     * Parameter order matches both the field order and the forwarding order in invoke. Swapping
     * two parameters of the same type, such as the three Function3 slots or onClick and
     * onBackClick, still compiles but sends them to the wrong slot.
     */
    public ChannelPreviewContent(Channel channel, User user, ConnectionState connectionState, Modifier modifier, List members, MessageBodyStyle messageBodyStyle, long timestamp, f4_2 textStyle, float alpha, Function0 onClick, Function1 onLongClick, Function0 onBackClick, Function3 leadingContent, Function3 trailingContent, Function3 centerContent, int flags, int extraFlags, int extraOptions) {
        this.channel = channel;
        this.user = user;
        this.connectionState = connectionState;
        this.modifier = modifier;
        this.members = members;
        this.messageBodyStyle = messageBodyStyle;
        this.timestamp = timestamp;
        this.textStyle = textStyle;
        this.alpha = alpha;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onBackClick = onBackClick;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.centerContent = centerContent;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.extraOptions = extraOptions;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a Composer and the second an Integer; any other type throws
        // ClassCastException at the casts, before the forward runs.
        return ChannelPreviewKt.channelPreviewContent(this.channel, this.user, this.connectionState, this.modifier, this.members, this.messageBodyStyle, this.timestamp, this.textStyle, this.alpha, this.onClick, this.onLongClick, this.onBackClick, this.leadingContent, this.trailingContent, this.centerContent, this.flags, this.extraFlags, this.extraOptions, (Composer) object, (Integer) object2);
    }
}
