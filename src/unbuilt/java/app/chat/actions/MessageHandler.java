/*
 * Implements vr0.l_2 by casting its single argument to Message and returning
 * ChatActions.handleMessage of it unchanged.
 */
package app.chat.actions;

import io.getstream.chat.android.models.Message;

public final class MessageHandler implements vr0.l_2 {
    public MessageHandler() {}

    public MessageHandler(int i) {}

    @Override
    public final Object invoke(Object obj) {
        Message message = (Message) obj;
        return ChatActions.handleMessage(message);
    }
}
