/*
 * Takes an Integer then a ListState, in that order, and returns
 * MessageComponents.messageCollection for them; a wrong argument type fails its cast.
 */
package app.chat.ui3;

import state.ListState;

public final class MessageCollectionContent implements vr0.p_2 {
    public MessageCollectionContent() {}

    public MessageCollectionContent(int i) {}

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Integer num = (Integer) obj;
        ListState listState = (ListState) obj1;
        return MessageComponents.messageCollection(num, listState);
    }
}
