package app.chat.ui3;

import io.getstream.chat.android.models.ReactionSorting;

import androidx.compose.ui.e_2;
import androidx.compose.foundation.layout.l1_2;

import config.MessageListConfig;

/**
 * Captures list configuration, sorting, modifier, padding, message and reaction configuration,
 * callbacks, content slots and four ints, and forwards all of them with the composer and change
 * mask to MessageComponents.messageListItems each time it is invoked. Every field is final and set
 * once, so repeated invocations differ only in composer and mask. Constructor, fields and the
 * delegate call share one parameter order, so any change to a parameter must be made in all three
 * places.
 */
public final class MessageListItems implements vr0.p_2 {
    public final MessageListConfig config;
    public final ReactionSorting sorting;
    public final e_2 modifier;
    public final l1_2 contentPadding;
    public final MessageConfig messageConfig;
    public final ReactionConfig reactionConfig;
    public final vr0.l_2 onUserClick;
    public final vr0.l_2 onReactionClick;
    public final vr0.l_2 onReactionLongClick;
    /**
     * onDismiss and onClose are vr0.a_2, whose invoke takes no argument (see ResultAction); the
     * other callbacks are one-argument vr0.l_2.
     */
    public final vr0.a_2 onDismiss;
    public final vr0.l_2 onQuoteClick;
    public final vr0.a_2 onClose;
    public final vr0.l_2 onReplyClick;
    public final vr0.l_2 onThreadClick;
    public final vr0.l_2 onPinClick;
    public final vr0.l_2 onEditClick;
    public final vr0.l_2 onDeleteClick;
    public final vr0.p_2 itemContent;
    public final vr0.p_2 reactionContent;
    public final vr0.q_2 attachmentContent;
    public final vr0.p_2 footerContent;
    /**
     * Unlike footerContent, a vr0.p_2, headerContent is a vr0.q_2 here, so the two slots are not
     * interchangeable.
     */
    public final vr0.q_2 headerContent;
    /**
     * index, count, flags and limit are never read or range-checked here; they are only passed
     * through to messageListItems.
     */
    public final int index;
    public final int count;
    public final int flags;
    public final int limit;

    /**
     * Stores each argument as given, without null checks or copies, so a null callback or slot
     * reaches messageListItems unnoticed.
     */
    public MessageListItems(final MessageListConfig config, final ReactionSorting sorting, final e_2 modifier, final l1_2 contentPadding, final MessageConfig messageConfig, final ReactionConfig reactionConfig, final vr0.l_2 onUserClick, final vr0.l_2 onReactionClick, final vr0.l_2 onReactionLongClick, final vr0.a_2 onDismiss, final vr0.l_2 onQuoteClick, final vr0.a_2 onClose, final vr0.l_2 onReplyClick, final vr0.l_2 onThreadClick, final vr0.l_2 onPinClick, final vr0.l_2 onEditClick, final vr0.l_2 onDeleteClick, final vr0.p_2 itemContent, final vr0.p_2 reactionContent, final vr0.q_2 attachmentContent, final vr0.p_2 footerContent, final vr0.q_2 headerContent, final int index, final int count, final int flags, final int limit) {
        this.config = config;
        this.sorting = sorting;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.messageConfig = messageConfig;
        this.reactionConfig = reactionConfig;
        this.onUserClick = onUserClick;
        this.onReactionClick = onReactionClick;
        this.onReactionLongClick = onReactionLongClick;
        this.onDismiss = onDismiss;
        this.onQuoteClick = onQuoteClick;
        this.onClose = onClose;
        this.onReplyClick = onReplyClick;
        this.onThreadClick = onThreadClick;
        this.onPinClick = onPinClick;
        this.onEditClick = onEditClick;
        this.onDeleteClick = onDeleteClick;
        this.itemContent = itemContent;
        this.reactionContent = reactionContent;
        this.attachmentContent = attachmentContent;
        this.footerContent = footerContent;
        this.headerContent = headerContent;
        this.index = index;
        this.count = count;
        this.flags = flags;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        // obj must be a z1.t_2 and obj1 an Integer; any other type throws ClassCastException
        // before messageListItems runs, while null passes both casts.
        z1.t_2 composer = (z1.t_2) obj;
        Integer num = (Integer) obj1;

        // Arguments are positional and must match messageListItems' parameter list exactly; its
        // return value is passed back unchanged.
        return MessageComponents.messageListItems(this.config, this.sorting, this.modifier, this.contentPadding, this.messageConfig, this.reactionConfig, this.onUserClick, this.onReactionClick, this.onReactionLongClick, this.onDismiss, this.onQuoteClick, this.onClose, this.onReplyClick, this.onThreadClick, this.onPinClick, this.onEditClick, this.onDeleteClick, this.itemContent, this.reactionContent, this.attachmentContent, this.footerContent, this.headerContent, this.index, this.count, this.flags, this.limit, composer, num);
    }
}
