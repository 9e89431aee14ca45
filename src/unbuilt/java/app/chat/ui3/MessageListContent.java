package app.chat.ui3;

import androidx.compose.ui.e_2;

import io.getstream.chat.android.models.ReactionSorting;

import state.ReactionsState;

/**
 * Captures reaction state, sorting, a label mapper, modifier, five one-argument callbacks, five
 * vr0.r_2 slots and three ints, and forwards them with the composer and change mask to
 * MessageMappers.messageListContent on every invoke. Fields are final, so repeated invocations
 * differ only in composer and mask.
 */
public final class MessageListContent implements vr0.p_2 {
    public final ReactionsState state;
    public final ReactionSorting sorting;
    public final vr0.l_2 labelMapper;
    public final e_2 modifier;
    public final vr0.l_2 onReactionClick;
    public final vr0.l_2 onReactionLongClick;
    public final vr0.l_2 onUserClick;
    public final vr0.l_2 onMessageClick;
    public final vr0.l_2 onMessageLongClick;
    public final vr0.r_2 header;
    public final vr0.r_2 footer;
    public final vr0.r_2 item;
    public final vr0.r_2 divider;
    public final vr0.r_2 placeholder;
    public final int count;
    public final int index;
    public final int flags;

    /**
     * Stores each argument as given, without null checks or copies; count, index and flags are
     * never read or range-checked here.
     */
    public MessageListContent(final ReactionsState state, final ReactionSorting sorting, final vr0.l_2 labelMapper, final e_2 modifier, final vr0.l_2 onReactionClick, final vr0.l_2 onReactionLongClick, final vr0.l_2 onUserClick, final vr0.l_2 onMessageClick, final vr0.l_2 onMessageLongClick, final vr0.r_2 header, final vr0.r_2 footer, final vr0.r_2 item, final vr0.r_2 divider, final vr0.r_2 placeholder, final int count, final int index, final int flags) {
        this.state = state;
        this.sorting = sorting;
        this.labelMapper = labelMapper;
        this.modifier = modifier;
        this.onReactionClick = onReactionClick;
        this.onReactionLongClick = onReactionLongClick;
        this.onUserClick = onUserClick;
        this.onMessageClick = onMessageClick;
        this.onMessageLongClick = onMessageLongClick;
        this.header = header;
        this.footer = footer;
        this.item = item;
        this.divider = divider;
        this.placeholder = placeholder;
        this.count = count;
        this.index = index;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // obj must be a z1.t_2 and obj1 an Integer; other types throw ClassCastException before
        // the delegate call runs.
        z1.t_2 composer = (z1.t_2) obj;
        Integer num = (Integer) obj1;

        // Order is positional and must match messageListContent's parameters; note count precedes
        // index here, and the result is returned unchanged.
        return MessageMappers.messageListContent(this.state, this.sorting, this.labelMapper, this.modifier, this.onReactionClick, this.onReactionLongClick, this.onUserClick, this.onMessageClick, this.onMessageLongClick, this.header, this.footer, this.item, this.divider, this.placeholder, this.count, this.index, this.flags, composer, num);
    }
}
