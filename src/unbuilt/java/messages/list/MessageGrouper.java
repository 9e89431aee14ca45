/*
 * Implements MessageGrouping by passing the previous, current and next messages and both flags
 * unchanged to the default grouping and returning its list.
 */
package messages.list;

import io.getstream.chat.android.models.Message;

import java.util.List;

public final class MessageGrouper implements MessageGrouping {
    public MessageGrouper() {}

    @Override
    public final List group(Message previous, Message current, Message next, boolean first, boolean last) {
        return MessageGrouping.MessageGroupingDefaults.defaultGroup(previous, current, next, first, last);
    }

    public MessageGrouper(int i) {}
}
