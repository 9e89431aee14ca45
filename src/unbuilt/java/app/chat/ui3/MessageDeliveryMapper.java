/*
 * Casts its argument to MessageState and returns MessageComponents.messageDelivery of it; any
 * other non-null argument throws ClassCastException.
 */
package app.chat.ui3;

import state.MessageState;

public final class MessageDeliveryMapper implements vr0.l_2 {
    public MessageDeliveryMapper() {}

    public MessageDeliveryMapper(int i) {}

    @Override
    public final Object invoke(Object obj) {
        MessageState messageState = (MessageState) obj;
        return MessageComponents.messageDelivery(messageState);
    }
}
