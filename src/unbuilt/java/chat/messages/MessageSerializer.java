/*
 * Kotlin one-argument function that casts its input to a chat Message and returns
 * MessageMapping.serialize of it; an input that is not a Message throws ClassCastException.
 */
package chat.messages;

import io.getstream.chat.android.models.Message;

import kotlin.jvm.functions.Function1;

public final class MessageSerializer implements Function1 {

  public MessageSerializer() {}

  @Override
  public final Object invoke(Object message) {
    return MessageMapping.serialize((Message) message);
  }
}
