/*
 * Holds a MessageUserHandler from construction. invoke casts its two arguments to Message and User
 * and passes them, after that handler, to the static MessageUserHandler.handle.
 */
package app.chat.ui5;

import io.getstream.chat.android.models.Message;
import io.getstream.chat.android.models.User;

import functional.Function2;

public final class MessageUserInvoker implements Function2 {
	public final MessageUserHandler outer;
	
	public MessageUserInvoker(MessageUserHandler outer) {
		this.outer = outer;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2) {
		return MessageUserHandler.handle(outer, (Message) p1, (User) p2);
	}
}
