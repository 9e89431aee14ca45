/*
 * Holds a message, a user and fourteen further values, then on each invocation forwards them
 * together with the received composer and change value to DelayedTask.render and returns whatever
 * that produces. Every field is final and written only in the constructor, so the object carries
 * no mutable state between calls.
 */
package nortavik;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;
import androidx.compose.ui.graphics.f4_2;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda that forwards its captured arguments to {@link DelayedTask#render}.
 *
 * @see Function2
 */
public final class UserMessageRenderer implements Function2
{
    /**
     * Field order mirrors the parameter order of DelayedTask.render; keep the constructor, these
     * fields and the forwarding call aligned when changing any of them.
     */
    public final Message   message;
    public final User      user;
    public final Set       flags;
    public final Function1 onClick;
    public final Function0 onLongClick;
    public final e_2       modifier;
    public final f4_2      shape;
    public final long      color;
    public final Map       attributes;
    public final int       index;
    public final Function0 header;
    public final Function3 leadingContent;
    public final Function3 trailingContent;
    public final int       flagsMask;
    public final int       widthPx;
    public final int       heightPx;

    /**
     * Assigns each parameter directly, so nulls and the caller's own set and map instances pass
     * through unchanged.
     */
    public UserMessageRenderer(Message message, User user, Set flags, Function1 onClick, Function0 onLongClick, e_2 modifier, f4_2 shape, long color, Map attributes, int index, Function0 header, Function3 leadingContent, Function3 trailingContent, int flagsMask, int widthPx, int heightPx)
    {
        this.message = message;
        this.user = user;
        this.flags = flags;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.attributes = attributes;
        this.index = index;
        this.header = header;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.flagsMask = flagsMask;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
    }

    @Override
    public final Object invoke(Object composer, Object changed)
    {
        // Both arguments arrive untyped through Function2, and the casts throw ClassCastException
        // when they are not a Composer and an Integer.
        return DelayedTask.render(this.message, this.user, this.flags, this.onClick
                , this.onLongClick, this.modifier, this.shape, this.color
                , this.attributes, this.index, this.header
                , this.leadingContent, this.trailingContent
                , this.flagsMask, this.widthPx, this.heightPx, (Composer) composer, (Integer) changed);
    }
}
