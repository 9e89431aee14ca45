/*
 * Maps each kind of message list item to a string label: fixed names for separators, typing and
 * the thread placeholder, and the wrapped message's text for message and empty-placeholder items.
 * label simply delegates to labelOf.
 */
package messages.list;

import kotlin.NoWhenBranchMatchedException;

import listitem.DateSeparatorItem;
import listitem.EmptyPlaceholder;
import listitem.EmptyThreadPlaceholderItem;
import listitem.MessageItem;
import listitem.MessageListItem;
import listitem.StartOfTheChannelItem;
import listitem.ThreadDateSeparatorItem;
import listitem.TypingItem;
import listitem.UnreadSeparatorItem;

public final class ListItemLabelsKt {
    public static final String label(MessageListItem item) {
        return labelOf(item);
    }

    public static final String labelOf(MessageListItem item) {
        if (item instanceof DateSeparatorItem) {
            return "DateSeparator";
        }
        if (item instanceof EmptyThreadPlaceholderItem) {
            return "EmptyThreadPlaceholder";
        }
        // Only these two branches read message text, so their labels change with content while the
        // others stay constant.
        if (item instanceof MessageItem) {
            return ((MessageItem) item).message.getText();
        }
        if (item instanceof EmptyPlaceholder) {
            return ((EmptyPlaceholder) item).message.getText();
        }
        if (item instanceof ThreadDateSeparatorItem) {
            return "ThreadDateSeparator";
        }
        if (item instanceof TypingItem) {
            return "Typing";
        }
        if (item instanceof UnreadSeparatorItem) {
            return "UnreadSeparator";
        }
        if (item instanceof StartOfTheChannelItem) {
            return "StartOfTheChannelItemState";
        }
        // Any other subtype, and null, since instanceof is false for null, ends here with
        // NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }
}
