package app.chat.ui3;

import androidx.compose.ui.e_2;

import io.getstream.chat.android.models.ReactionSorting;

import androidx.compose.foundation.layout.l1_2;

import state.MessageListState;

/**
 * Captures the state, reaction and message configuration, modifier, padding, callbacks, content
 * slots and four ints for one message item, then replays them all to MessageComponents.messageItem
 * each time it is invoked with a composer and a change mask. Every field is final and set once in
 * the constructor, so each invocation passes the same captured values and only the composer and
 * mask vary. The argument order in invoke mirrors the constructor's, so adding or reordering a
 * parameter means changing both together.
 */
public final class MessageItemContent implements vr0.p_2 {

    public final MessageListState state;

    public final ReactionConfig config;

    public final ReactionSorting sorting;

    public final e_2 modifier;

    public final l1_2 contentPadding;

    public final MessageConfig messageConfig;

    /**
     * onDismiss and onReactionLongClick are vr0.a_2, whose invoke takes no argument (see
     * ResultAction), while the other callbacks are one-argument vr0.l_2.
     */
    public final vr0.a_2 onDismiss;

    public final vr0.l_2 onReactionClick;

    public final vr0.a_2 onReactionLongClick;

    public final vr0.l_2 onUserClick;

    public final vr0.l_2 onUserLongClick;

    public final vr0.l_2 onMessageClick;

    public final vr0.l_2 onMessageLongClick;

    public final vr0.l_2 onQuoteClick;

    public final vr0.l_2 onReplyClick;

    public final vr0.l_2 onThreadClick;

    public final vr0.l_2 onPinClick;

    public final vr0.p_2 itemContent;

    public final vr0.p_2 reactionContent;

    public final vr0.q_2 attachmentContent;

    public final vr0.p_2 footerContent;

    public final vr0.p_2 headerContent;

    public final vr0.q_2 deliveryContent;

    /**
     * index, count, flags and limit are never read or checked here; they are only handed on to
     * messageItem in this position.
     */
    public final int index;

    public final int count;

    public final int flags;

    public final int limit;

    /**
     * Stores each argument as given, with no null checks or copies, so a null callback or slot
     * goes through to messageItem unnoticed.
     */
    public MessageItemContent(final MessageListState state, final ReactionConfig config, final ReactionSorting sorting, final e_2 modifier, final l1_2 contentPadding, final MessageConfig messageConfig, final vr0.a_2 onDismiss, final vr0.l_2 onReactionClick, final vr0.a_2 onReactionLongClick, final vr0.l_2 onUserClick, final vr0.l_2 onUserLongClick, final vr0.l_2 onMessageClick, final vr0.l_2 onMessageLongClick, final vr0.l_2 onQuoteClick, final vr0.l_2 onReplyClick, final vr0.l_2 onThreadClick, final vr0.l_2 onPinClick, final vr0.p_2 itemContent, final vr0.p_2 reactionContent, final vr0.q_2 attachmentContent, final vr0.p_2 footerContent, final vr0.p_2 headerContent, final vr0.q_2 deliveryContent, final int index, final int count, final int flags, final int limit) {
        this.state = state;
        this.config = config;
        this.sorting = sorting;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.messageConfig = messageConfig;
        this.onDismiss = onDismiss;
        this.onReactionClick = onReactionClick;
        this.onReactionLongClick = onReactionLongClick;
        this.onUserClick = onUserClick;
        this.onUserLongClick = onUserLongClick;
        this.onMessageClick = onMessageClick;
        this.onMessageLongClick = onMessageLongClick;
        this.onQuoteClick = onQuoteClick;
        this.onReplyClick = onReplyClick;
        this.onThreadClick = onThreadClick;
        this.onPinClick = onPinClick;
        this.itemContent = itemContent;
        this.reactionContent = reactionContent;
        this.attachmentContent = attachmentContent;
        this.footerContent = footerContent;
        this.headerContent = headerContent;
        this.deliveryContent = deliveryContent;
        this.index = index;
        this.count = count;
        this.flags = flags;
        this.limit = limit;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        // o must be a z1.t_2 and o1 an Integer; a wrong type throws ClassCastException before
        // messageItem runs, while null passes both casts.
        final z1.t_2 composer = (z1.t_2) o;
        final Integer changed = (Integer) o1;
        // Arguments are positional, so this order must match messageItem's parameter list exactly;
        // its return value is passed back unchanged.
        return MessageComponents.messageItem(this.state, this.config, this.sorting, this.modifier, this.contentPadding, this.messageConfig, this.onDismiss, this.onReactionClick, this.onReactionLongClick, this.onUserClick, this.onUserLongClick, this.onMessageClick, this.onMessageLongClick, this.onQuoteClick, this.onReplyClick, this.onThreadClick, this.onPinClick, this.itemContent, this.reactionContent, this.attachmentContent, this.footerContent, this.headerContent, this.deliveryContent, this.index, this.count, this.flags, this.limit, composer, changed);
    }
}
