/*
 * Captures sixteen values at construction and, when invoked with a composer and a change value,
 * passes all of them plus those two, in the same order, to MessageContent.render and returns its
 * result. Every field is final and written once in the constructor, so repeated invocations always
 * render from the same captured values.
 */
package nortavik;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;
import androidx.compose.ui.graphics.f4_2;

import io.getstream.chat.android.models.Message;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambda that forwards its captured arguments to {@link MessageContent#render}.
 *
 * @see Function2
 */
public final class MessageRenderer implements Function2
{
    /**
     * Each field is handed to render unchanged and in declaration order; adding, removing or
     * reordering one means editing the constructor and the forwarding call together.
     */
    public final Message           message;
    public final List              messages;
    public final Set               flags;
    public final Function1         onClick;
    public final Function0         onLongClick;
    public final e_2               modifier;
    public final f4_2              shape;
    public final long              color;
    public final Map               attributes;
    public final int               index;
    public final Function0         header;
    public final Function3         leadingContent;
    public final Function3         trailingContent;
    public final int               flagsMask;
    public final int               widthPx;
    public final int               heightPx;

    /**
     * Stores each argument as given, without null checks or copies of the list, set or map.
     */
    public MessageRenderer(Message message, List messages, Set flags, Function1 onClick, Function0 onLongClick, e_2 modifier, f4_2 shape, long color, Map attributes, int index, Function0 header, Function3 leadingContent, Function3 trailingContent, int flagsMask, int widthPx, int heightPx)
    {
        this.message = message;
        this.messages = messages;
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
        // Function2 delivers both arguments as Object, so they are cast here; a first argument
        // that is not a Composer, or a second that is not an Integer, throws ClassCastException
        // before render runs.
        return MessageContent.render(this.message, this.messages, this.flags, this.onClick
                , this.onLongClick, this.modifier, this.shape
                , this.color, this.attributes, this.index, this.header
                , this.leadingContent, this.trailingContent, flagsMask
                , widthPx, heightPx, (Composer) composer, (Integer) changed);
    }
}
